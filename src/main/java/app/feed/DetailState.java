/*
 * Groups the state of a profile-backed detail page: the profile store, the scroll state supplied
 * by the caller, an observable slot that starts as null, and a page cache constructed with 22.
 */
package app.feed;

import app.cache.PageCache;
import androidx.compose.foundation.lazy.LazyListState;
import app.node.ProfileStore;

import flow.state.ComposeSupport;
import flow.state.MutableRef;

public final class DetailState {
    public final MutableRef state;
    public final PageCache cache;
    public final ProfileStore repo;
    public final LazyListState pager;

    public DetailState(ProfileStore profileStore, LazyListState pagerState) {
        this.repo = profileStore;
        this.pager = pagerState;
        this.state = ComposeSupport.stateOf(null);
        this.cache = new PageCache(22);
    }
}
