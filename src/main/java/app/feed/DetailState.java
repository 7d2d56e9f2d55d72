package app.feed;

import app.cache.PageCache;
import app.list.ListScrollState;
import app.node.ProfileStore;

import flow.state.ComposeSupport;
import flow.state.MutableRef;

/**
 * Detail screen state over a profile store: the given scroll state, a page cache built with 22,
 * and a state value that starts as null.
 */
public final class DetailState {
    public final MutableRef state;
    public final PageCache cache;
    public final ProfileStore repo;
    public final ListScrollState pager;

    public DetailState(ProfileStore profileStore, ListScrollState pagerState) {
        this.repo = profileStore;
        this.pager = pagerState;
        this.state = ComposeSupport.stateOf(null);
        this.cache = new PageCache(22);
    }
}
