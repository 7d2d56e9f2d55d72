/*
 * Supplies the lazy-list item content for continue-watching cards. For each index it looks up the
 * item and remembers a click action bound to the handler and that item. It then draws the card at
 * the stored width and height. Change bits for the scope and the index let unchanged items be
 * skipped.
 */
package app.feed;

import java.util.List;

import app.action.Action0;
import app.action.Action4;
import app.browse.ContinueItem;
import app.common.UnitValue;
import app.gate.ResultHandler;
import androidx.compose.foundation.lazy.LazyItemScope;
import flow.state.ComposerEmpty;
import flow.state.UiComposer;

public final class ItemListContent implements Action4 {
    public final List items;
    public final float width;
    public final float height;
    public final ResultHandler state;

    public ItemListContent(List list, float f, float f2, ResultHandler resultHandler) {
        this.items = list;
        this.width = f;
        this.height = f2;
        this.state = resultHandler;
    }

    @Override // app.action.Action4
    public final Object call4(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue2 = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue3 = ((Number) obj4).intValue();
        // Same bookkeeping as the grid rows: bit 4 or 2 for the scope, bit 32 or 16 for the index,
        // each set only when the caller left that mask clear.
        if ((intValue3 & 6) == 0) {
            if (composer.changed(itemScope)) {
                intValue3 |= 4;
            } else {
                intValue3 |= 2;
            }
        }
        if ((intValue3 & 48) == 0) {
            if (composer.changedInt(intValue2)) {
                intValue3 |= 32;
            } else {
                intValue3 |= 16;
            }
        }
        // The index must lie within items, or get throws.
        if (composer.shouldExecute(intValue3 & 1, (intValue3 & 147) != 146)) {
            ContinueItem continueItem = (ContinueItem) this.items.get(intValue2);
            composer.startGroup(519472475);
            ResultHandler resultHandler = this.state;
            // The | operator, unlike ||, makes both changedInstance checks run on every pass.
            boolean dirty = composer.changedInstance(resultHandler) | composer.changedInstance(continueItem);
            Object remembered = composer.rememberedValue();
            // A new NavigationAction of kind 0 is built only when the handler or the item changed,
            // or when nothing was remembered yet. Otherwise the earlier instance is reused, so the
            // card keeps receiving the same callback object.
            if (dirty || remembered == ComposerEmpty.EMPTY) {
                remembered = new NavigationAction(0, resultHandler, continueItem);
                composer.updateRememberedValue(remembered);
            }
            MediaComposables.ContinueWatchingCard(continueItem, this.width, this.height, (Action0) remembered, composer, 8);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
