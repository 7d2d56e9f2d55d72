/*
 * Dispatches an incoming JSON object to the room session handler picked by kind: 0 joined, 1
 * state, 2 members, 3 playback, 4 host, and any other kind goes to the error handler.
 */
package tv.dorvonor.core.room;

import app.action.c_2;

import org.json.JSONObject;

public final class RoomSessionJsonAction
implements c_2 {
    public final int kind;
    public final RoomSession session;

    public RoomSessionJsonAction(RoomSession roomSession2, int n) {
        this.kind = n;
        this.session = roomSession2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                return RoomSession.onErrorEvent(this.session, (JSONObject)object);
            }
            case 0: {
                return RoomSession.onJoinedEvent(this.session, (JSONObject)object);
            }
            case 1: {
                return RoomSession.onStateEvent(this.session, (JSONObject)object);
            }
            case 2: {
                return RoomSession.onMembersEvent(this.session, (JSONObject)object);
            }
            case 3: {
                return RoomSession.onPlaybackEvent(this.session, (JSONObject)object);
            }
            // Case 4 has no body and falls through to the host handler after the switch.
            case 4: 
        }
        return RoomSession.onHostEvent(this.session, (JSONObject)object);
    }
}
