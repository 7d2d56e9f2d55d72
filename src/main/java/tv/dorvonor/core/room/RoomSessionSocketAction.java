/*
 * Forwards socket output to the session together with the socket it came from. Kind 0 treats the
 * argument as a SocketStatus update, and any other kind treats it as a JSON message.
 */
package tv.dorvonor.core.room;

import app.action.c_2;

import org.json.JSONObject;

public final class RoomSessionSocketAction
implements c_2 {
    public final int kind;
    public final RoomSession session;
    public final RoomSocket socket;

    public RoomSessionSocketAction(RoomSession roomSession2, RoomSocket roomSocket, int n) {
        this.kind = n;
        this.session = roomSession2;
        this.socket = roomSocket;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                return RoomSession.onSocketMessage(this.session, this.socket, (JSONObject)object);
            }
            case 0: 
        }
        // The argument must have the type its kind expects, or the cast throws.
        return RoomSession.onSocketStatus(this.session, this.socket, (SocketStatus)((Object)object));
    }
}
