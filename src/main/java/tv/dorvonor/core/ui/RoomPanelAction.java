/*
 * Binds room panel buttons to handlers by kind: 0 sends, and any other kind closes the panel.
 */
package tv.dorvonor.core.ui;

public final class RoomPanelAction
implements j9.a_2 {
    public final int kind;
    public final RoomPanel panel;

    public RoomPanelAction(RoomPanel roomPanel2, int n) {
        this.kind = n;
        this.panel = roomPanel2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return RoomPanel.onCloseClicked(this.panel);
            }
            // Case 0 falls through to onSendClicked after the switch.
            case 0: 
        }
        return RoomPanel.onSendClicked(this.panel);
    }
}
