/*
 * Sends one fixed menu key to a stored callback, chosen by actionIndex: indices 0 to 4 map to
 * episodes, quality, details, audio and subtitles.
 */
package app.ui;

public final class MenuSelectAction implements j9.a_2 {

    public final int actionIndex;
    public final j9.c_2 callback;

    public MenuSelectAction(j9.c_2 action1, int i) {
        this.actionIndex = i;
        this.callback = action1;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                this.callback.invoke("episodes");
                break;
            case 1:
                this.callback.invoke("quality");
                break;
            case 2:
                this.callback.invoke("details");
                break;
            case 3:
                this.callback.invoke("audio");
                break;
            case 4:
                this.callback.invoke("subtitles");
                break;
            default:
                // Any other index sends a Long 0 instead of a string, so the callback must accept
                // both types.
                Long value = 0L;
                this.callback.invoke(value);
                break;
        }
        return u8.p_2.a;
    }
}
