/*
 * Callbacks over a feed screen's state, chosen by kind.
 */
package app.feed;

import java.util.List;

import app.action.Action0;
import app.collections.ListUtils;
import app.common.UnitValue;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

public final class ResetAction implements Action0 {
    public final FeedState holder;
    public final int kind;

    public ResetAction(FeedState feedState, int i) {
        this.kind = i;
        this.holder = feedState;
    }

    @Override
    public final Object invoke() {
        int i;
        int i2;
        switch (this.kind) {
            case 0:
                // Kind 0 clears the selection back to null.
                this.holder.selection.setValue(null);
                return UnitValue.INSTANCE;
            default:
                // Any other kind returns the total item count minus the index of the last visible
                // item, with 0 used when nothing is visible. For example, 20 items with last
                // visible index 17 give 3.
                LazyListLayoutInfo layoutInfo = this.holder.pager.getLayoutInfo();
                i2 = layoutInfo.getTotalItemsCount();
                LazyListItemInfo visibleItem = (LazyListItemInfo) ListUtils.lastOrNull(layoutInfo.getVisibleItemsInfo());
                i = visibleItem != null ? visibleItem.getIndex() : 0;
                return Integer.valueOf(i2 - i);
        }
    }
}
