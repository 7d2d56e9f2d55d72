/*
 * Puts two chip renderers behind a single e method. The mode chosen at construction decides
 * whether e calls ResultFactory.chip or ProfileScreensKt.optionChip. Both receive the same stored
 * text, modifier, enabled, selected and expanded flags, callback and extraFlags.
 */
package app.avatar;

import app.entry.ProfileScreensKt;
import flow.state.e0_2;
import widgets.ResultFactory;

public final class TextContent implements j9.e_2 {
    public final int changedFlags;
    public final int extraFlags;
    public final boolean expanded;
    public final boolean enabled;
    public final k1.o_2 modifier;
    public final j9.a_2 onClick;
    public final boolean selected;
    public final String text;
    /**
     * Only 0 selects ResultFactory.chip. Every other value, including negatives, selects
     * ProfileScreensKt.optionChip.
     */
    public final int mode;

    public TextContent(String text, k1.o_2 modifier, boolean enabled, boolean selected, boolean expanded, j9.a_2 onClick, int changedFlags, int extraFlags, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                e0_2 composer = (e0_2) composerArg;
                ((Integer) changedArg).intValue();
                String text = this.text;
                k1.o_2 modifier = this.modifier;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                boolean expanded = this.expanded;
                j9.a_2 onClick = this.onClick;
                // changedFlags | 1 sets bit 0, so 2 becomes 3 before u0.p_2.D is applied.
                int updatedFlags = u0.p_2.D(this.changedFlags | 1);
                ResultFactory.chip(text, modifier, enabled, selected, expanded, onClick, composer, updatedFlags, this.extraFlags);
                return u8.p_2.a;
            // Any mode other than 0, for example 1 or -1, lands here. The second argument is still
            // unboxed and dropped, and the flag value is computed the same way as in case 0.
            default:
                e0_2 composer2 = (e0_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = u0.p_2.D(this.changedFlags | 1);
                ProfileScreensKt.optionChip(this.text, this.modifier, this.enabled, this.selected, this.expanded, this.onClick, composer2, updatedFlags2, this.extraFlags);
                return u8.p_2.a;
        }
    }
}
