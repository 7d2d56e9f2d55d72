/*
 * Runs a connect or disconnect of a web socket client as a Runnable. Kind 0 connects and any other
 * kind disconnects.
 */
package tv.dorvonor.core.room;

public final class WebSocketClientRunnable
implements Runnable {
    public final WebSocketClient client;
    public final int kind;

    public WebSocketClientRunnable(WebSocketClient webSocketClient, int n) {
        this.kind = n;
        this.client = webSocketClient;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                WebSocketClient.runDisconnect(this.client);
                return;
            }
            // Case 0 falls through to runConnect after the switch.
            case 0: 
        }
        WebSocketClient.runConnect(this.client);
    }
}
