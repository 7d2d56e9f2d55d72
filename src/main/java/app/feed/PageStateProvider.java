/*
 * Computes derived values from a detail page's scroll state when invoked.
 */
package app.feed;

import java.util.List;

import app.action.Action0;
import app.collections.ListUtils;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

public final class PageStateProvider implements Action0 {
    public final DetailState state;
    public final int kind;

    public PageStateProvider(DetailState detailState, int i) {
        this.kind = i;
        this.state = detailState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0: true once the first visible item index reaches 2; for example, false at
                // 0 or 1 and true at 2.
                return this.state.pager.getFirstVisibleItemIndex() >= 2;
            default:
                // Any other kind returns the total item count minus the index of the last visible
                // item, with 0 used when nothing is visible. For example, 40 items with last
                // visible index 35 give 5, and 40 items with nothing visible give 40.
                LazyListLayoutInfo layoutInfo = this.state.pager.getLayoutInfo();
                int i = layoutInfo.getTotalItemsCount();
                LazyListItemInfo visibleItem = (LazyListItemInfo) ListUtils.lastOrNull(layoutInfo.getVisibleItemsInfo());
                return Integer.valueOf(i - (visibleItem != null ? visibleItem.getIndex() : 0));
        }
    }
}
