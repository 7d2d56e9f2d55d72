/*
 * Deferred composable call that renders SettingsScreens.TimingAdjuster with the captured title,
 * description, current value and change callback. The constructor's changed mask is dropped, so
 * call2 always converts 1.
 */
package app.settings;

import app.action.Action1;
import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

public final class ScheduleAction implements Action2 {
    public final String title;
    public final String description;
    public final long current;
    public final Action1 onChange;

    public ScheduleAction(String title, String description, long current, Action1 onChange, int changed) {
        super();
        this.title = title;
        this.description = description;
        this.current = current;
        this.onChange = onChange;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = ComposerKt.updateChangedFlags(1);
        // onChange is cast to Kotlin's Function1 here, so an Action1 that does not also implement
        // it fails with ClassCastException when rendering, not at construction.
        SettingsScreens.TimingAdjuster(this.title, description, current, (kotlin.jvm.functions.Function1) onChange, composer, flags);
        return UnitValue.INSTANCE;
    }
}
