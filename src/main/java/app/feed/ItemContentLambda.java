/*
 * Wraps one continue-watching card as a two-argument callback. The stored item, width, height and
 * click action go to the card, together with the composer taken from the first argument. The
 * constructor's last int is not kept, and every call passes updateChangedFlags of 9 as the change
 * flags.
 */
package app.feed;

import app.action.Action0;
import app.action.Action2;
import app.browse.ContinueItem;
import app.common.UnitValue;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class ItemContentLambda implements Action2 {
    public final ContinueItem item;
    public final float width;
    public final float height;
    public final Action0 onClick;

    public ItemContentLambda(ContinueItem continueItem, float f, float f2, Action0 action0, int i) {
        this.item = continueItem;
        this.width = f;
        this.height = f2;
        this.onClick = action0;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        MediaComposables.ContinueWatchingCard(this.item, this.width, this.height, this.onClick, composer, ComposeSupport.updateChangedFlags(9));
        return UnitValue.INSTANCE;
    }
}
