/*
 * Stores the icon, size, tint and modifier for a ResultFactory.tintedIcon call. e replays that
 * call with the e0_2 passed to it and returns u8.p_2.a.
 */
package app.avatar;

import flow.state.e0_2;
import widgets.ResultFactory;

public final class IconOnlyContent implements j9.e_2 {
    public final int changedFlags;
    public final int flags;
    public final x1.f_2 icon;
    public final k1.o_2 modifier;
    public final float size;
    public final long tint;

    public IconOnlyContent(x1.f_2 icon, float size, long tint, k1.o_2 modifier, int changedFlags, int flags) {
        this.icon = icon;
        this.size = size;
        this.tint = tint;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        x1.f_2 icon = this.icon;
        float size = this.size;
        long tint = this.tint;
        k1.o_2 modifier = this.modifier;
        // OR-ing with 1 sets only bit 0 of changedFlags before u0.p_2.D sees it: 6 becomes 7, and
        // 7 stays 7.
        ResultFactory.tintedIcon(icon, size, tint, modifier, composer, u0.p_2.D(this.changedFlags | 1), this.flags);
        return u8.p_2.a;
    }
}
