/*
 * Captures the nine arguments of PlayerScreens.textButton so the button can be drawn later through
 * e. Each call forwards them unchanged, except that changed gets its low bit set and onClick is
 * cast to Function0.
 */
package app.ui;

public final class FlaggedContentLambda implements j9.e_2 {

    public final String text;
    public final boolean isEnabled;
    public final k1.o_2 modifier;
    public final boolean isVisible;
    public final boolean isFocused;
    public final String label;
    public final j9.a_2 onClick;
    public final int changed;
    public final int mask;

    public FlaggedContentLambda(String str, boolean z, k1.o_2 modifierChain, boolean z2, boolean z3, String str2, j9.a_2 action0, int i, int i2) {
        this.text = str;
        this.isEnabled = z;
        this.modifier = modifierChain;
        this.isVisible = z2;
        this.isFocused = z3;
        this.label = str2;
        this.onClick = action0;
        this.changed = i;
        this.mask = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.e0_2 composer = (u0.e0_2) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        // The cast of onClick throws ClassCastException if the stored j9.a_2 is not also a
        // Function0; mask is passed without change.
        PlayerScreens.textButton(this.text, this.isEnabled, this.modifier, this.isVisible, this.isFocused, this.label, (kotlin.jvm.functions.Function0) this.onClick, composer, u0.p_2.D(this.changed | 1), this.mask);
        return u8.p_2.a;
    }
}
