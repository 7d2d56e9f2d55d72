package app.feed;

import app.catalog.CatalogueBrowser;
import androidx.compose.foundation.lazy.LazyListState;
import flow.state.ComposeSupport;
import flow.state.MutableRef;

public final class ItemState {
    public final MutableRef selection;
    public final LazyListState paging;
    public final CatalogueBrowser state;

    public ItemState(CatalogueBrowser catalogueBrowser) {
        LazyListState pagerState = new LazyListState(0, 0);
        this.state = catalogueBrowser;
        this.paging = pagerState;
        this.selection = ComposeSupport.stateOf(null);
    }
}
