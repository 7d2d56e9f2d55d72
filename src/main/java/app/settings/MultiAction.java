/*
 * Deferred composable call in which kind decides both the text component and the type of content.
 * Kinds 0 and 1 cast content to String for CaptionText or BodyText, and every other kind casts it
 * to Message for ErrorMessage. Modifier, color and defaults reach each call unchanged, and bit 0
 * is set on the mask before updateChangedFlags.
 */
package app.settings;

import app.action.Action2;
import app.browse.Message;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import ui.ModifierChain;

// Renders caption text, body text or an error message depending on kind
public final class MultiAction implements Action2 {

    public final int kind;
    /**
     * The type must match kind: a Message under kind 0 or 1, or a String under any other kind,
     * fails its cast with ClassCastException when call2 runs, not when the action is built.
     */
    public final Object content;
    public final ModifierChain modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public MultiAction(Object content, ModifierChain modifier, long color, int changed, int defaults, int kind) {
        super();
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.content;
                    // The composer is cast inside each branch, and changedObj is never read.
                    Composer composer = (Composer) composerObj;
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    UiComponentsKt.CaptionText(text, modifier, color, composer, flags, defaults);
                    break;
                }
            case 1:
                {
                    String text = (String) this.content;
                    Composer composer = (Composer) composerObj;
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    UiComponentsKt.BodyText(text, modifier, color, composer, flags, defaults);
                    break;
                }
            default:
                {
                    // Negative and out-of-range kinds also reach this branch, so they need a
                    // Message as content.
                    Message message = (Message) this.content;
                    Composer composer = (Composer) composerObj;
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    UiComponentsKt.ErrorMessage(message, modifier, color, composer, flags, defaults);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
