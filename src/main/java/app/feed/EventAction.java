/*
 * Back-stack callbacks over a StateFlowCache, each chosen by kind and invoked with no arguments.
 * Every branch returns the unit value.
 */
package app.feed;

import app.action.Action0;
import app.common.UnitValue;
import app.route.ListAction;
import app.route.MediaTypeAction;
import app.state.StateFlowCache;

public final class EventAction implements Action0 {
    public final StateFlowCache holder;
    public final int kind;

    public EventAction(StateFlowCache stateFlowCache, int i) {
        this.kind = i;
        this.holder = stateFlowCache;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pops, and if pop returns false it resets the stack to ListAction.NONE. Kinds 1
        // and 2 pop and ignore the result. Kinds 3 and 4 push a MediaTypeAction for "series" or
        // "movie" with a null second argument. Any other kind resets straight to NONE.
        switch (this.kind) {
            case 0:
                StateFlowCache stateFlowCache = this.holder;
                if (!stateFlowCache.pop()) {
                    stateFlowCache.resetTo(ListAction.NONE);
                }
                return UnitValue.INSTANCE;
            case 1:
                this.holder.pop();
                return UnitValue.INSTANCE;
            case 2:
                this.holder.pop();
                return UnitValue.INSTANCE;
            case 3:
                this.holder.push(new MediaTypeAction("series", null));
                return UnitValue.INSTANCE;
            case 4:
                this.holder.push(new MediaTypeAction("movie", null));
                return UnitValue.INSTANCE;
            default:
                this.holder.resetTo(ListAction.NONE);
                return UnitValue.INSTANCE;
        }
    }
}
