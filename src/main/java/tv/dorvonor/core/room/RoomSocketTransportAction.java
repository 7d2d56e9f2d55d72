/*
 * Defers a transport event to the socket along with the stored index. Kind 0 reports an opened
 * Transport, and any other kind delivers a text message, so the payload must have the matching
 * type.
 */
package tv.dorvonor.core.room;

public final class RoomSocketTransportAction
implements j9.a_2 {
    public final int kind;
    public final Object payload;
    public final RoomSocket socket;
    public final int index;

    public RoomSocketTransportAction(int n, RoomSocket roomSocket, Object object, int n2) {
        this.kind = n2;
        this.index = n;
        this.socket = roomSocket;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return RoomSocket.onTextMessage(this.index, this.socket, (String)this.payload);
            }
            case 0: 
        }
        return RoomSocket.onTransportOpened(this.index, this.socket, (Transport)this.payload);
    }
}
