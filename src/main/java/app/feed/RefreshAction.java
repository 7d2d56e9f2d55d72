/*
 * No-argument callback that asks the row loader for its next page. Every kind makes the same
 * loadNext call and returns unit. Unlike PrefetchLambda, it does not check whether a load is
 * already running.
 */
package app.feed;

import app.action.Action0;
import app.browse.RowLoader;
import app.common.UnitValue;

public final class RefreshAction implements Action0 {
    public final RowLoader loader;
    public final int kind;

    public RefreshAction(RowLoader rowLoader, int i) {
        this.kind = i;
        this.loader = rowLoader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.loader.loadNext();
                break;
            case 1:
                this.loader.loadNext();
                break;
            default:
                this.loader.loadNext();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
