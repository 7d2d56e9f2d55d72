/*
 * Stores the arguments for one of three composables and replays them as a two-argument callback.
 * The constructor used fixes the kind, and so decides what the label and onClick fields hold. Each
 * call sets bit 1 on the stored change flags before updating them.
 */
package app.feed;

import app.action.Action0;
import app.action.Action2;
import app.common.UnitValue;
import app.text.TextSpec;
import app.ui.ModifierChain;
import app.widgets.WidgetColors;
import app.widgets.Widgets;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class TextContent implements Action2 {
    public final int kind;
    /**
     * Holds a String for kind 0, a ModifierChain for kind 1 and a TextSpec for kind 2. call2 casts
     * it by kind.
     */
    public final Object label;
    public final boolean enabled;
    /**
     * Holds an Action0 for kinds 0 and 1, and a WidgetColors for kind 2.
     */
    public final Object onClick;
    public final int changed;

    public TextContent(String str, boolean z, Action0 action0, int i) {
        this.kind = 0;
        this.label = str;
        this.enabled = z;
        this.onClick = action0;
        this.changed = i;
    }

    public TextContent(boolean z, TextSpec textSpec, WidgetColors widgetColors, int i) {
        this.kind = 2;
        this.enabled = z;
        this.label = textSpec;
        this.onClick = widgetColors;
        this.changed = i;
    }

    public TextContent(ModifierChain modifierChain, Action0 action0, boolean z, int i) {
        this.kind = 1;
        this.label = modifierChain;
        this.onClick = action0;
        this.enabled = z;
        this.changed = i;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        UiComposer composer;
        // Kind 0 draws the error state, 1 the clickable row, and any other value the styled label.
        // Only the constructors set the kind, and they set 0, 1 or 2.
        switch (this.kind) {
            case 0:
                MediaComposables.ErrorState((String) this.label, this.enabled, (Action0) this.onClick, (UiComposer) obj, ComposeSupport.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                composer = (UiComposer) obj;
                Widgets.clickableRow((ModifierChain) this.label, (Action0) this.onClick, this.enabled, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
                break;
            default:
                composer = (UiComposer) obj;
                Widgets.styledLabel(this.enabled, (TextSpec) this.label, (WidgetColors) this.onClick, composer, ComposeSupport.updateChangedFlags(this.changed | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
