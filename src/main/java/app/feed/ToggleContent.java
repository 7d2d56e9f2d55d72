/*
 * Replays one of three composables with stored arguments as a two-argument callback. The
 * six-argument constructor takes the kind from its last int, and the other constructor always sets
 * kind 2. Each call sets bit 1 on the stored change flags and passes the flags unchanged.
 */
package app.feed;

import app.action.Action0;
import app.action.Action2;
import app.common.UnitValue;
import app.compose.ItemRenderer;
import app.settings.UiComponentsKt;
import app.graphics.Tint;
import app.ui.ModifierChain;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class ToggleContent implements Action2 {
    public final int kind;
    public final boolean enabled;
    /**
     * A String for kinds 0 and 1, a ModifierChain for kind 2. call2 casts it to match the kind.
     */
    public final Object label;
    /**
     * An Action0 for kind 0, a Tint for kind 1 and an ItemRenderer for kind 2.
     */
    public final Object onClick;
    public final int changed;
    public final int flags;

    public ToggleContent(String str, boolean z, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.enabled = z;
        this.label = str;
        this.onClick = obj;
        this.changed = i;
        this.flags = i2;
    }

    public ToggleContent(boolean z, ModifierChain modifierChain, ItemRenderer itemRenderer, int i, int i2) {
        this.kind = 2;
        this.enabled = z;
        this.label = modifierChain;
        this.onClick = itemRenderer;
        this.changed = i;
        this.flags = i2;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        UiComposer composer;
        switch (this.kind) {
            // Kind 0 draws the action button. Kind 1 passes the label, enabled state and tint to
            // b_2.k. Any other kind draws the toggle switch.
            case 0:
                MediaComposables.ActionButton((String) this.label, this.enabled, (Action0) this.onClick, (UiComposer) obj, ComposeSupport.updateChangedFlags(this.changed | 1), this.flags);
                break;
            case 1:
                android.support.v4.media.session.b_2.k((String) this.label, this.enabled, (Tint) this.onClick, (UiComposer) obj, ComposeSupport.updateChangedFlags(this.changed | 1), this.flags);
                break;
            default:
                composer = (UiComposer) obj;
                UiComponentsKt.toggleSwitch(this.enabled, (ModifierChain) this.label, (ItemRenderer) this.onClick, composer, ComposeSupport.updateChangedFlags(this.changed | 1), this.flags);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
