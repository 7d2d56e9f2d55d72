/*
 * Wraps either a genre filter or a plates rail as a two-argument callback, chosen by kind. The
 * five-argument constructor takes the kind from its last int. The four-argument constructor always
 * sets kind 0, so it always produces the genre filter.
 */
package app.feed;

import java.util.List;

import app.action.Action1;
import app.action.Action2;
import app.common.UnitValue;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class SectionContent implements Action2 {
    public final int kind;
    public final String title;
    public final List items;
    public final Action1 onClick;

    /**
     * The fourth int is not kept; only the fifth becomes the kind.
     */
    public SectionContent(String str, List list, Action1 action1, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.items = list;
        this.onClick = action1;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        UiComposer composer;
        // Kind 0 draws the genre filter. Kind 1 and every other value draw the plates rail with
        // identical arguments. Each call passes the flags first, then the click handler, title and
        // items.
        switch (this.kind) {
            case 0:
                composer = (UiComposer) obj;
                MediaComposables.GenreFilter(ComposeSupport.updateChangedFlags(1), this.onClick, this.title, this.items, composer);
                break;
            case 1:
                composer = (UiComposer) obj;
                MediaComposables.PlatesRail(ComposeSupport.updateChangedFlags(1), this.onClick, this.title, this.items, composer);
                break;
            default:
                composer = (UiComposer) obj;
                MediaComposables.PlatesRail(ComposeSupport.updateChangedFlags(1), this.onClick, this.title, this.items, composer);
                break;
        }
        return UnitValue.INSTANCE;
    }

    public SectionContent(List list, String str, Action1 action1, int i) {
        this.kind = 0;
        this.items = list;
        this.title = str;
        this.onClick = action1;
    }
}
