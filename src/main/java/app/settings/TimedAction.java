/*
 * Deferred composable call that renders VersionFooter with the captured modifier, duration and
 * base edge. The changed mask given to the constructor is dropped, so call2 always converts 7 and
 * passes 0 as the last argument, and changedObj is never read.
 */
package app.settings;

import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import ui.ModifierChain;

public final class TimedAction implements Action2 {
    public final ModifierChain modifier;
    public final long duration;
    public final float baseEdge;

    public TimedAction(ModifierChain modifier, long duration, float baseEdge, int changed) {
        super();
        this.modifier = modifier;
        this.duration = duration;
        this.baseEdge = baseEdge;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = ComposerKt.updateChangedFlags(7);
        UiComponentsKt.VersionFooter(modifier, duration, baseEdge, composer, flags, 0);
        return UnitValue.INSTANCE;
    }
}
