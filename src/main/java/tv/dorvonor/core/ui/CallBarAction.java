/*
 * Maps call bar controls to handlers by kind: 0 toggles the microphone, 1 toggles the camera, 2
 * leaves, and any other kind opens the chat.
 */
package tv.dorvonor.core.ui;

public final class CallBarAction
implements j9.a_2 {
    public final CallBar bar;
    public final int kind;

    public CallBarAction(CallBar callBar2, int n) {
        this.kind = n;
        this.bar = callBar2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return CallBar.onChatClicked(this.bar);
            }
            case 0: {
                return CallBar.onMicToggled(this.bar);
            }
            case 1: {
                return CallBar.onCameraToggled(this.bar);
            }
            // Case 2 falls through to the leave handler after the switch.
            case 2: 
        }
        return CallBar.onLeaveClicked(this.bar);
    }
}
