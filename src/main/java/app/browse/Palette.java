/*
 * Static lookup data. colours maps each hex code to a string resource, colourHexes lists the same
 * nine hex codes in the same order, and countryCodes is a list made by splitting one
 * space-separated string. The map and the list are separate literals, so a colour added to one
 * must be added to the other.
 */
package app.browse;

import app.collections.CollectionsKt;
import app.collections.MapsKt;
import app.common.AnswerLink;
import app.text3.StringsKt;
import java.util.List;
import tv.dorvonor.mobile.R;

public abstract class Palette {
    /**
     * Keys are hex colour strings and values are R.string ids for their names. The map is typed as
     * Object, so callers must cast it.
     */
    public static final Object colours = MapsKt.mapOf(
            new AnswerLink("#b4235a", R.string.pkga_colour_raspberry),
            new AnswerLink("#9b2fae", R.string.pkga_colour_purple),
            new AnswerLink("#5b3fc4", R.string.pkga_colour_indigo),
            new AnswerLink("#1f5fbf", R.string.pkga_colour_blue),
            new AnswerLink("#0f7173", R.string.pkga_colour_teal),
            new AnswerLink("#2e7d32", R.string.pkga_colour_green),
            new AnswerLink("#8a5a00", R.string.pkga_colour_ochre),
            new AnswerLink("#c2410c", R.string.pkga_colour_orange),
            new AnswerLink("#3f3f46", R.string.pkga_colour_grey)
    );

    /**
     * This list keeps the map's order, but nothing ties the two together at runtime.
     */
    public static final List colourHexes = CollectionsKt.listOf(
            "#b4235a", "#9b2fae", "#5b3fc4", "#1f5fbf", "#0f7173",
            "#2e7d32", "#8a5a00", "#c2410c", "#3f3f46"
    );

    /** Two-letter country codes. */
    public static final List countryCodes = StringsKt.split(
            "AD AE AG AL AO AR AT AU AZ BA BB BE BF BG BH BM BO BR BS BY BZ CA CD CH CI CL CM CO CR CU CV CY CZ DE DK DO DZ EC EE EG ES FI FJ FR GB GF GH GI GP GQ GR GT GY HK HN HR HU ID IE IL IN IQ IS IT JM JO JP KE KR KW LB LC LI LT LU LV LY MA MC MD ME MG MK ML MT MU MW MX MY MZ NE NG NI NL NO NZ OM PA PE PF PG PH PK PL PS PT PY QA RO RS RU SA SC SE SG SI SK SM SN SV TC TD TH TN TR TT TW TZ UA UG US UY VA VE XK YE ZA ZM ZW",
            new char[]{' '}
    );
}
