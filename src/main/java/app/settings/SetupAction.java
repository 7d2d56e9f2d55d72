/*
 * Deferred composable call that renders UiComponentsKt.ToggleSwitch with the selected state, text,
 * two flags and click callback captured at construction.
 */
package app.settings;

import app.action.Action0;
import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

public final class SetupAction implements Action2 {

    public final boolean selected;
    public final String text;
    public final boolean startAccent;
    public final boolean colors;
    public final Action0 onClick;
    public final int changed;
    public final int defaults;

    public SetupAction(boolean selected, String text, boolean startAccent, boolean colors, Action0 onClick, int changed, int defaults) {
        super();
        this.selected = selected;
        this.text = text;
        this.startAccent = startAccent;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Bit 0 is set on the captured mask before conversion, for example 4 becomes 5; defaults
        // is passed on as it is.
        int flags = ComposerKt.updateChangedFlags(changed | 1);
        // onClick is cast to Kotlin's Function0, so it must implement that type too or the cast
        // throws ClassCastException when rendering.
        UiComponentsKt.ToggleSwitch(this.selected, text, startAccent, colors, (kotlin.jvm.functions.Function0) onClick, composer, flags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
