/*
 * Combines two Action0 values. Kind 0 runs first and then second, skips either one when it is
 * null, and returns UnitValue.INSTANCE. Any other kind passes both actions to
 * PlayerActivity.attachRoomState and returns its result.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.common.UnitValue;

import tv.dorvonor.core.play.PlayerActivity;

public final class ChainAction implements Action0 {
    public final int kind;
    public final Action0 first;
    public final Action0 second;

    public ChainAction(Action0 first, Action0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The first action runs before the second; if it throws, the second action is not
                // run.
                Action0 firstAction = first;
                if (firstAction != null) {
                    firstAction.invoke();
                }
                Action0 secondAction = second;
                if (secondAction != null) {
                    secondAction.invoke();
                }
                return UnitValue.INSTANCE;
            default:
                return PlayerActivity.attachRoomState(first, second);
        }
    }
}
