/*
 * Theme palette of a Look plus nine colours stored as packed longs, with two presets, night and
 * room, built at class load. equals compares the look by reference and each colour through
 * ColorValue.colorEquals. hashCode folds the same ten fields in declaration order, and toString
 * prints each colour via ColorValue.colorToString. Four getters expose secondary or border under
 * other names, so getHint and getSecondaryText always return the same value.
 */
package theme;

import util.graphics.ColorUtils;
import util.graphics.ColorValue;
import util.hashing.HashUtil;
import util.text.StringBuilders;

public final class Palette {
    /**
     * Night's accent and accentText come from the same literal, so they hold the same colour.
     */
    public static final Palette night = new Palette(Look.NIGHT, ColorUtils.colorFromLong(4278913547L), ColorUtils.colorFromLong(4279899672L), ColorUtils.colorFromLong(4280425503L), ColorUtils.colorFromLong(4293861428L), ColorUtils.colorFromLong(4294924910L), ColorUtils.colorFromLong(4294924910L), ColorUtils.colorFromLong(4294439664L), ColorUtils.colorFromLong(4290358961L), ColorUtils.colorFromLong(4282003251L));
    /**
     * Room's focus is ColorValue.defaultColor rather than a converted literal. Its accent uses the
     * same literal as ColorConstants.paletteColor17, and its text the same literal as night's.
     */
    public static final Palette room = new Palette(Look.ROOM, ColorUtils.colorFromLong(4279896848L), ColorUtils.colorFromLong(4281078811L), ColorUtils.colorFromLong(4281735714L), ColorUtils.colorFromLong(4293335352L), ColorUtils.colorFromLong(4294929277L), ColorValue.defaultColor, ColorUtils.colorFromLong(4294439664L), ColorUtils.colorFromLong(4291081143L), ColorUtils.colorFromLong(4283050547L));
    public final Look look;
    public final long background;
    public final long surface;
    public final long card;
    public final long accent;
    public final long accentText;
    public final long focus;
    public final long text;
    public final long secondary;
    public final long border;

    /**
     * Arguments follow field order. All nine colours are long, so swapping two of them compiles
     * without complaint and silently swaps those colours.
     */
    public Palette(Look look, long background, long surface, long card, long accent, long accentText, long focus, long text, long secondary, long border) {
        this.look = look;
        this.background = background;
        this.surface = surface;
        this.card = card;
        this.accent = accent;
        this.accentText = accentText;
        this.focus = focus;
        this.text = text;
        this.secondary = secondary;
        this.border = border;
    }

    /** The hint colour (the secondary text's), as the room chat field's compiled hint reads it. */
    public final long getHint() {
        return this.secondary;
    }

    /** The text colour, as Discover's compiled head reads it. */
    public final long getTextColor() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        // The look's hash times 31 seeds the chain. HashUtil.combineLong then folds in each colour
        // from background to secondary with multiplier 31, and border's Long.hashCode is added
        // last.
        int i = this.look.hashCode() * 31;
        int seed = ColorValue.hashSeed;
        int hashCode2 = HashUtil.combineLong(this.background, i, 31);
        int hashCode3 = HashUtil.combineLong(this.surface, hashCode2, 31);
        int hashCode4 = HashUtil.combineLong(this.card, hashCode3, 31);
        int hashCode5 = HashUtil.combineLong(this.accent, hashCode4, 31);
        int hashCode6 = HashUtil.combineLong(this.accentText, hashCode5, 31);
        int hashCode7 = HashUtil.combineLong(this.focus, hashCode6, 31);
        int hashCode8 = HashUtil.combineLong(this.text, hashCode7, 31);
        int hashCode9 = HashUtil.combineLong(this.secondary, hashCode8, 31);
        return java.lang.Long.hashCode(this.border) + hashCode9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Palette)) {
            return false;
        }
        Palette palette = (Palette) obj;
        // Compared by reference, so two palettes holding different Look instances are unequal even
        // if all their colours match.
        if (this.look != palette.look) {
            return false;
        }
        if (!ColorValue.colorEquals(this.background, palette.background)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.surface, palette.surface)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.card, palette.card)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.accent, palette.accent)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.accentText, palette.accentText)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.focus, palette.focus)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.text, palette.text)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.secondary, palette.secondary)) {
            return false;
        }
        return ColorValue.colorEquals(this.border, palette.border);
    }

    @Override
    public final String toString() {
        String color;
        String color2;
        String color3;
        String color4;
        String color5;
        String color6;
        String color7;
        String color8;
        String color9;
        // Each colour is first turned into text by ColorValue.colorToString, so the output shows
        // colours in that form and not as raw long values.
        color = ColorValue.colorToString(this.background);
        color2 = ColorValue.colorToString(this.surface);
        color3 = ColorValue.colorToString(this.card);
        color4 = ColorValue.colorToString(this.accent);
        color5 = ColorValue.colorToString(this.accentText);
        color6 = ColorValue.colorToString(this.focus);
        color7 = ColorValue.colorToString(this.text);
        color8 = ColorValue.colorToString(this.secondary);
        color9 = ColorValue.colorToString(this.border);

        StringBuilder sb = new StringBuilder("Palette(look=");
        sb.append(this.look);
        sb.append(", background=");
        sb.append(color);
        sb.append(", surface=");
        // Each appendAll call appends its four strings in order: the previous label's value, the
        // next label, that label's value, and the label after it, which the next call or line
        // completes.
        StringBuilders.appendAll(sb, color2, ", card=", color3, ", accent=");
        StringBuilders.appendAll(sb, color4, ", accentText=", color5, ", focus=");
        StringBuilders.appendAll(sb, color6, ", text=", color7, ", secondary=");
        return sb.append(color8).append(", border=").append(color9).append(")").toString();
    }

    /** The secondary text's colour, as the person page's compiled header reads it. */
    public final long getSecondaryText() {
        return this.secondary;
    }

    /** The border's colour, as a compiled panel's outline reads it. */
    public final long getOutline() {
        return this.border;
    }
}
