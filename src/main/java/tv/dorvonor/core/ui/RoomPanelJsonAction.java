/*
 * Re-renders a room panel from a state update chosen by kind. Kind 0 passes a SessionState to
 * renderSession, and any other kind passes a ChatState to renderChat; an argument of another type
 * fails the cast.
 */
package tv.dorvonor.core.ui;

import app.action.c_2;

import tv.dorvonor.core.room.ChatState;
import tv.dorvonor.core.room.SessionState;

public final class RoomPanelJsonAction
implements c_2 {
    public final int kind;
    public final RoomPanel panel;

    public RoomPanelJsonAction(RoomPanel roomPanel2, int n) {
        this.kind = n;
        this.panel = roomPanel2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                return RoomPanel.renderChat(this.panel, (ChatState)((Object)object));
            }
            case 0: 
        }
        return RoomPanel.renderSession(this.panel, (SessionState)((Object)object));
    }
}
