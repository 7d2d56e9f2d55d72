/*
 * Holds the state of a catalogue feed screen: its source, a new scroll state at item 0 with offset
 * 0, and an observable selection that starts as null.
 */
package app.feed;

import app.browse.CatalogueSource;
import androidx.compose.foundation.lazy.LazyListState;
import flow.state.ComposeSupport;
import flow.state.MutableRef;

public final class FeedState {
    public final MutableRef selection;
    public final LazyListState pager;
    public final CatalogueSource repo;

    public FeedState(CatalogueSource catalogueSource) {
        LazyListState pagerState = new LazyListState(0, 0);
        this.repo = catalogueSource;
        this.pager = pagerState;
        this.selection = ComposeSupport.stateOf(null);
    }
}
