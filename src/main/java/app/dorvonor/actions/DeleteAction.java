/*
 * Packs one deferred operation into untyped fields whose meaning depends on kind. Kind 0, which
 * the four-argument constructor sets, deletes the account using the password, the reason and the
 * flag. Kind 1 opens the item's title route when confirmed, and otherwise selects the item's id in
 * ItemState. Any other kind passes the item to an Action1 when confirmed, and otherwise stores a
 * grid AnswerLink for it in DetailState. Each path returns UnitValue.INSTANCE.
 */
package app.dorvonor.actions;

import app.action.Action0;
import app.action.Action1;

import app.common.AnswerLink;
import app.common.UnitValue;

import app.feed.DetailState;
import app.feed.ItemState;

import app.gate.ResultHandler;

import constants.TitleRoute;

import app.data.ServiceCall;

import tv.dorvonor.core.net.AccountSettingsApi;
import tv.dorvonor.core.net.Item;

public final class DeleteAction implements Action0 {
    public final int kind;
    public final Object services;
    public final Object item;
    public final Object callback;
    public final boolean confirmed;

    public DeleteAction(ServiceCall services, String password, String reason, boolean flag) {
        this.kind = 0;
        this.services = services;
        // The password goes into item and the reason into callback; case 0 casts both back to
        // String.
        this.item = password;
        this.callback = reason;
        this.confirmed = flag;
    }

    /**
     * For kind 1, services must be a ResultHandler and callback an ItemState; for other non-zero
     * kinds they must be an Action1 and a DetailState, because invoke casts them to those types.
     */
    public DeleteAction(boolean confirmed, Object services, Item item, Object callback, int kind) {
        this.kind = kind;
        this.confirmed = confirmed;
        this.services = services;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AccountSettingsApi accounts = (AccountSettingsApi) ((ServiceCall) services).accounts;
                accounts.deleteAccount((String) item, (String) callback, confirmed);
                return UnitValue.INSTANCE;
            case 1:
                ResultHandler handler = (ResultHandler) services;
                Item it = (Item) item;
                ItemState itemState = (ItemState) callback;
                if (confirmed) {
                    TitleRoute action = new TitleRoute(it.getType(), it.getId());
                    handler.navigator.navigate(action);
                } else {
                    String id = it.getId();
                    itemState.selection.setValue(id);
                }
                return UnitValue.INSTANCE;
            default:
                Action1 action1 = (Action1) services;
                Item item1 = (Item) item;
                DetailState detail = (DetailState) callback;
                if (confirmed) {
                    action1.invoke(item1);
                } else {
                    AnswerLink answer = new AnswerLink("grid", item1.getId());
                    detail.state.setValue(answer);
                }
                return UnitValue.INSTANCE;
        }
    }
}
