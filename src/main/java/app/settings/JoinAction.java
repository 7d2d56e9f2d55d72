/*
 * Captures all fifteen arguments of a single TextInputField call so the call can be made later,
 * with whatever composer is handed to call2; changedObj is never read.
 */
package app.settings;

import app.action.Action0;
import app.action.Action1;
import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import ui.ModifierChain;

/**
 * Deferred call that renders TextInputField with every argument captured at construction.
 */
public final class JoinAction implements Action2 {

    public final String label;
    public final String value;
    public final Action1 onValueChange;
    public final ModifierChain modifier;
    public final String hint;
    public final boolean isError;
    public final int errorText;
    public final boolean sensitive;
    public final int maxLines;
    public final int minLines;
    public final boolean readOnly;
    public final Action0 trailingIcon;
    /**
     * The two changed masks are converted separately in call2, while defaults is passed on
     * unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public JoinAction(String label, String value, Action1 onValueChange, ModifierChain modifier, String hint, boolean isError, int errorText, boolean sensitive, int maxLines, int minLines, boolean readOnly,
            Action0 trailingIcon, int changed, int changed1, int defaults) {
        super();
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.isError = isError;
        this.errorText = errorText;
        this.sensitive = sensitive;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.readOnly = readOnly;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only the first mask gets bit 0 set before conversion, for example 0x10 becomes 0x11;
        // changed1 is converted as it is.
        int flags = ComposerKt.updateChangedFlags(changed | 1);
        int flags1 = ComposerKt.updateChangedFlags(changed1);
        // onValueChange and trailingIcon are cast to Kotlin function types, so each must also
        // implement Function1 or Function0, or the cast throws ClassCastException when rendering
        // rather than at construction; a null trailingIcon passes the cast.
        UiComponentsKt.TextInputField(this.label, value, (kotlin.jvm.functions.Function1) onValueChange, modifier, hint, isError, errorText, sensitive, maxLines, minLines, readOnly, (kotlin.jvm.functions.Function0) trailingIcon, composer, flags, flags1, defaults);
        return UnitValue.INSTANCE;
    }
}
