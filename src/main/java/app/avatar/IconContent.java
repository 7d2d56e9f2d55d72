/*
 * Stores the arguments of a ResultFactory.iconButton call in final fields so that e can repeat
 * that call later with the e0_2 it is given.
 */
package app.avatar;

import flow.state.e0_2;
import widgets.ResultFactory;

public final class IconContent implements j9.e_2 {
    public final int flags;
    public final boolean enabled;
    public final String description;
    public final x1.f_2 icon;
    public final k1.o_2 modifier;
    public final j9.a_2 onClick;
    public final float size;

    public IconContent(x1.f_2 icon, String description, k1.o_2 modifier, float size, boolean enabled, j9.a_2 onClick, int changed, int flags) {
        this.icon = icon;
        this.description = description;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        // A first argument that is not an e0_2 throws ClassCastException here. The second argument
        // is then unboxed and dropped, so a null there throws NullPointerException.
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        x1.f_2 icon = this.icon;
        String description = this.description;
        k1.o_2 modifier = this.modifier;
        float size = this.size;
        boolean enabled = this.enabled;
        j9.a_2 onClick = this.onClick;
        // 3072 | 1 is 3073. flags goes through unchanged as the last argument.
        ResultFactory.iconButton(icon, description, modifier, size, enabled, onClick, composer, u0.p_2.D(3072 | 1), this.flags);
        return u8.p_2.a;
    }
}
