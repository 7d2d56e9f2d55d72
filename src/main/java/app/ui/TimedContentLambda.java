/*
 * Captures an offset and two actions so that PlayerScreens.offsetControl can be called later
 * through e, with changed given its low bit.
 */
package app.ui;

public final class TimedContentLambda implements j9.e_2 {

    public final long offsetMs;
    public final j9.a_2 content;
    public final j9.a_2 action;
    public final int changed;

    public TimedContentLambda(long j, j9.a_2 action0, j9.a_2 action02, int i) {
        this.offsetMs = j;
        this.content = action0;
        this.action = action02;
        this.changed = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.e0_2 composer = (u0.e0_2) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        // Both actions are cast to Function0 here, which throws ClassCastException if either
        // stored j9.a_2 is not one.
        PlayerScreens.offsetControl(this.offsetMs, (kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function0) this.action, composer, u0.p_2.D(this.changed | 1));
        return u8.p_2.a;
    }
}
