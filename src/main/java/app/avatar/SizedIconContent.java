/*
 * Replays ResultFactory.sizedLabel with the size, modifier and text fixed at construction, using
 * the e0_2 given to e.
 */
package app.avatar;

import flow.state.e0_2;
import widgets.ResultFactory;

public final class SizedIconContent implements j9.e_2 {
    public final int changedFlags;
    public final int flags;
    public final k1.o_2 modifier;
    public final float size;
    public final String text;

    public SizedIconContent(float size, k1.o_2 modifier, String text, int changedFlags, int flags) {
        this.size = size;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        float size = this.size;
        k1.o_2 modifier = this.modifier;
        String text = this.text;
        // Bit 0 is forced on before u0.p_2.D: changedFlags 0 gives D(1), and changedFlags 8 gives
        // D(9).
        int updatedFlags = u0.p_2.D(this.changedFlags | 1);
        // flags is forwarded unchanged after the computed value.
        ResultFactory.sizedLabel(size, modifier, text, composer, updatedFlags, this.flags);
        return u8.p_2.a;
    }
}
