/*
 * Deferred composable call that renders ErrorPanel with the message, modifier, changed mask and
 * defaults captured at construction, using the composer passed to call2. Both switch branches make
 * the same call, so kind does not change what is drawn, and changedObj is never read.
 */
package app.settings;

import app.action.Action2;
import app.browse.Message;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import ui.ModifierChain;

public final class ChoiceAction implements Action2 {

    public final int kind;
    public final Message message;
    public final ModifierChain modifier;
    public final int changed;
    public final int defaults;

    public ChoiceAction(Message message, ModifierChain modifier, int changed, int defaults, int kind) {
        super();
        this.kind = kind;
        this.message = message;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set on the captured mask before updateChangedFlags converts it; for
                    // example changed 6 becomes 6 | 1 = 7.
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    UiComponentsKt.ErrorPanel(message, modifier, composer, flags, defaults);
                    break;
                }
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    UiComponentsKt.ErrorPanel(message, modifier, composer, flags, defaults);
                    break;
                }
        }
        // The shared UnitValue instance is the result whichever branch ran.
        return UnitValue.INSTANCE;
    }
}
