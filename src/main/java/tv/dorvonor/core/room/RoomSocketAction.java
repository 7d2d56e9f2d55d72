/*
 * Runs one socket operation chosen by kind: 0 pings, 1 closes, 2 reconnects, 3 connects, 4 wakes,
 * and 5 looks up the member id through Rooms. Any other kind closes the socket through Rooms.
 */
package tv.dorvonor.core.room;

public final class RoomSocketAction
implements j9.a_2 {
    public final int kind;
    public final RoomSocket socket;

    public RoomSocketAction(int n, RoomSocket roomSocket) {
        this.kind = n;
        this.socket = roomSocket;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Rooms.closeSocket(this.socket);
            }
            case 0: {
                return RoomSocket.pingAction(this.socket);
            }
            case 1: {
                return RoomSocket.closeAction(this.socket);
            }
            case 2: {
                return RoomSocket.reconnectAction(this.socket);
            }
            case 3: {
                return RoomSocket.connectAction(this.socket);
            }
            case 4: {
                return RoomSocket.wakeAction(this.socket);
            }
            // Case 5 falls through to memberIdOf after the switch.
            case 5: 
        }
        return Rooms.memberIdOf(this.socket);
    }
}
