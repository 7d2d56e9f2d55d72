/*
 * Renders PlayerScreens.playerScreen for a stored host, with the mode picked by the constructor.
 * The one-argument form gives mode 1, and the two-argument form gives mode 0 whatever its int is.
 */
package app.ui;

import app.action.Action2;
import app.common.UnitValue;
import flow.state.Composer;
import flow.state.ComposerKt;
import tv.dorvonor.core.play.PlayerHost;

public final class HostContent implements Action2 {
    public final int mode;
    public final PlayerHost host;

    public HostContent(PlayerHost host) {
        this.mode = 1;
        this.host = host;
    }

    @Override // app.action.Action2
    public final Object call2(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer ui = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Mode 0 only null-checks the changed value and always renders.
                PlayerScreens.playerScreen(this.host, ui, ComposerKt.updateChangedFlags(49));
                return UnitValue.INSTANCE;
            default:
                Composer ui2 = (Composer) composerArg;
                int a2 = ((Integer) changedArg).intValue();
                // Mode 1 checks the changed bits first: a value of 2 gives shouldExecute(0, false)
                // and 3 gives shouldExecute(1, true). When it returns false, the group is skipped.
                if (ui2.shouldExecute(a2 & 1, (a2 & 3) != 2)) {
                    PlayerScreens.playerScreen(this.host, ui2, 48);
                } else {
                    ui2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    public HostContent(PlayerHost host, int i) {
        this.mode = 0;
        this.host = host;
    }
}
