/*
 * Runs one of two chat store operations chosen by kind: 0 retries asking now, and any other value
 * runs the history task.
 */
package tv.dorvonor.core.room;

public final class ChatStoreAction
implements j9.a_2 {
    public final int kind;
    public final ChatStore store;

    public ChatStoreAction(ChatStore chatStore2, int n) {
        this.kind = n;
        this.store = chatStore2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return ChatStore.askHistoryTask(this.store);
            }
            case 0: 
                return ChatStore.retryAskNow(this.store);
        }
    }
}
