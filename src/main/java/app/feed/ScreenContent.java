/*
 * Two-argument callback that draws the catalogue filters from the stored feed state, section,
 * title, extra value, items and click handler. The first argument is used as the composer. The
 * constructor's trailing int is not kept, and every call passes updateChangedFlags of 57 as the
 * change flags.
 */
package app.feed;

import java.util.List;

import app.action.Action1;
import app.action.Action2;
import app.browse.DiscoverSection;
import app.common.UnitValue;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class ScreenContent implements Action2 {
    public final FeedState holder;
    public final DiscoverSection source;
    public final String title;
    public final Object extra;
    public final List items;
    public final Action1 onClick;

    public ScreenContent(FeedState feedState, DiscoverSection discoverSection, String str, Object obj, List list, Action1 action1, int i) {
        this.holder = feedState;
        this.source = discoverSection;
        this.title = str;
        this.extra = obj;
        this.items = list;
        this.onClick = action1;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        int changed = ComposeSupport.updateChangedFlags(57);
        MediaComposables.CatalogFilters(this.holder, this.source, this.title, this.extra, this.items, this.onClick, (UiComposer) obj, changed);
        return UnitValue.INSTANCE;
    }
}
