/*
 * Routes an incoming JSON object to the chat store handler chosen by kind: 0 handles messages, 1
 * the backlog and 2 history requests, and any other kind goes to the error handler.
 */
package tv.dorvonor.core.room;

import app.action.c_2;

import org.json.JSONObject;

public final class ChatStoreJsonAction
implements c_2 {
    public final int kind;
    public final ChatStore store;

    public ChatStoreJsonAction(ChatStore chatStore2, int n) {
        this.kind = n;
        this.store = chatStore2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                return ChatStore.onChatError(this.store, (JSONObject)object);
            }
            case 0: {
                return ChatStore.onChatMessage(this.store, (JSONObject)object);
            }
            case 1: {
                return ChatStore.onChatBacklog(this.store, (JSONObject)object);
            }
            // Case 2 has no body and falls through to the history handler after the switch.
            case 2: 
        }
        return ChatStore.onHistoryWanted(this.store, (JSONObject)object);
    }
}
