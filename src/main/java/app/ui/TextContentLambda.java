/*
 * Holds a string and an action, and on each e call passes them to RoomScreen.showRoom with the
 * constant 49 run through u0.p_2.D.
 */
package app.ui;

public final class TextContentLambda implements j9.e_2 {

    public final int caseIndex;
    public final String text;
    public final j9.a_2 action;

    public TextContentLambda(String str, j9.a_2 action0, int i, int i2) {
        this.caseIndex = i2;
        this.text = str;
        this.action = action0;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.e0_2 composer = (u0.e0_2) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        // Both branches make the identical call, so caseIndex does not change the output.
        switch (this.caseIndex) {
            case 0:
                RoomScreen.showRoom(this.text, this.action, composer, u0.p_2.D(49));
                break;
            default:
                RoomScreen.showRoom(this.text, this.action, composer, u0.p_2.D(49));
                break;
        }
        return u8.p_2.a;
    }
}
