/*
 * Deferred composable call that draws one size-dependent graphic from SocialScreens at the
 * captured spinnerSize. The changed mask passed to the constructor is not kept, so both branches
 * convert the constant 7, and changedObj is never read.
 */
package app.settings;

import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

public final class ScaleAction implements Action2 {

    public final int kind;
    public final float spinnerSize;

    /**
     * spinnerSize is the only input to either drawing; kind is read only in call2.
     */
    public ScaleAction(float spinnerSize, int changed, int kind) {
        super();
        this.kind = kind;
        this.spinnerSize = spinnerSize;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        // Kind 0 draws the spinner; any other value draws the empty library's glyph, both at
        // spinnerSize.
        switch (kind) {
            case 0:
                {
                    int flags = ComposerKt.updateChangedFlags(7);
                    SocialScreens.spinner(spinnerSize, composer, flags);
                    break;
                }
            // Negative and out-of-range kinds also land here and draw the glyph.
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(7);
                    SocialScreens.emptyGlyph(spinnerSize, composer, flags);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
