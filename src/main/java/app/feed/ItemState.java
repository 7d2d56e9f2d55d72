package app.feed;

import app.catalog.CatalogueBrowser;
import app.list.ListScrollState;
import flow.state.ComposeSupport;
import flow.state.MutableRef;

public final class ItemState {
    public final MutableRef selection;
    public final ListScrollState paging;
    public final CatalogueBrowser state;

    public ItemState(CatalogueBrowser catalogueBrowser) {
        ListScrollState pagerState = new ListScrollState(0, 0);
        this.state = catalogueBrowser;
        this.paging = pagerState;
        this.selection = ComposeSupport.stateOf(null);
    }
}
