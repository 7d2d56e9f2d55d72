/*
 * Unregisters the stored listener action from a room session when invoked. Kind 0 removes it as a
 * state listener, and any other kind removes it as an event listener.
 */
package tv.dorvonor.core.room;

import app.action.c_2;

public final class RoomSessionAction
implements j9.a_2 {
    public final c_2 action;
    public final int kind;
    public final RoomSession session;

    public RoomSessionAction(RoomSession roomSession2, c_2 action1, int n) {
        this.kind = n;
        this.session = roomSession2;
        this.action = action1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return RoomSession.removeEventListener(this.session, this.action);
            }
            // Case 0 falls through to the state-listener removal after the switch.
            case 0: 
        }
        return RoomSession.removeStateListener(this.session, this.action);
    }
}
