/*
 * Holds the arguments for one ResultFactory.labelButton call and repeats that call each time e is
 * invoked with an e0_2 as its first argument. No field changes after construction, so every
 * invocation passes the same label, style, colour and callback.
 */
package app.avatar;

import flow.state.e0_2;
import widgets.ResultFactory;

public final class ButtonContent implements j9.e_2 {
    public final long color;
    public final String label;
    public final k1.o_2 modifier;
    public final j9.a_2 onClick;
    public final androidx.compose.ui.text.font.FontWeight style;

    public ButtonContent(String label, k1.o_2 modifier, androidx.compose.ui.text.font.FontWeight style, long color, j9.a_2 onClick, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        // 1 | 24576 is 24577, because bit 0 of 24576 is clear.
        ResultFactory.labelButton(this.label, this.modifier, this.style, this.color, this.onClick, composer, u0.p_2.D(1 | 24576));
        return u8.p_2.a;
    }
}
