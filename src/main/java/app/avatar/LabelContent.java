/*
 * Keeps every argument of a ResultFactory.styledText call so that e can issue it again with the
 * e0_2 it receives. No field changes after construction, so repeated calls draw the same text with
 * the same style, colour and line limits.
 */
package app.avatar;

import flow.state.e0_2;
import androidx.compose.ui.text.TextStyle;
import widgets.ResultFactory;

public final class LabelContent implements j9.e_2 {
    public final long color;
    public final int changedFlags;
    public final int flags;
    public final k1.o_2 modifier;
    public final int overflowMode;
    public final int maxLines;
    public final TextStyle style;
    public final String text;

    public LabelContent(String text, TextStyle style, k1.o_2 modifier, long color, int maxLines, int overflowMode, int changedFlags, int flags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.overflowMode = overflowMode;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changedArg).intValue();
        // maxLines and overflowMode pass through as given. changedFlags gets bit 0 set first, so 4
        // becomes 5, while flags goes through untouched.
        ResultFactory.styledText(this.text, this.style, this.modifier, this.color, this.maxLines, this.overflowMode, composer, u0.p_2.D(this.changedFlags | 1), this.flags);
        return u8.p_2.a;
    }
}
