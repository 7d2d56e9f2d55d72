/*
 * Stores the index, width, visibility, modifier and colour for ResultFactory.toggleIndicator and
 * replays that call from e with the e0_2 passed in.
 */
package app.avatar;

import flow.state.e0_2;
import widgets.ResultFactory;

public final class ToggleContent implements j9.e_2 {
    public final long color;
    public final k1.o_2 modifier;
    public final boolean visible;
    public final int index;
    public final float width;

    public ToggleContent(int index, float width, boolean visible, k1.o_2 modifier, long color, int changed) {
        this.index = index;
        this.width = width;
        this.visible = visible;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        int index = this.index;
        float width = this.width;
        boolean visible = this.visible;
        k1.o_2 modifier = this.modifier;
        long color = this.color;
        // The flag value is always u0.p_2.D(1), whatever the stored fields hold. The Integer
        // second argument of e is read and discarded before this call.
        ResultFactory.toggleIndicator(index, width, visible, modifier, color, composer, u0.p_2.D(1));
        return u8.p_2.a;
    }
}
