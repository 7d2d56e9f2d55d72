/*
 * Draws one season button of a series' detail list, for the entry at index in items. It reads the
 * season number there and compares it with the view model's selected season. It picks the specials
 * string for season 0 and the numbered season string otherwise. Fill, outline and text colour
 * switch to fixed colours for the selected season and come from the palette for the others. A tap
 * runs a SeasonSelectAction built from the view model and the season. When the check on mask
 * fails, only composer.V() runs.
 */
package app.entry

import app.browse.MediaViewModel
import app.detail.SeasonSelectAction
import b0.u1_2
import theme.Palette
import theme.Style
import tv.dorvonor.mobile.R

// DetailListContent's last kind: the season buttons of a series.
fun seasonButton(items: List<*>, source: Any?, callback: Any?, scope: Any?, index: Any?, composer: Any?, changedFlags: Any?): Any? {
    val rectangle = r1.a0_2.b
    val baseModifier = k1.l_2.b
    val empty = u0.j_2.a
    val scope = scope as d0.c_2
    val index = (index as Number).toInt()
    val composer = composer as u0.e0_2
    val flags = (changedFlags as Number).toInt()
    val palette = callback as Palette
    val viewModel = source as MediaViewModel
    var mask: Int
    // The mask starts from flags. For example, flags 0 gains 4 or 2 here, depending on
    // composer.f(scope), and then 32 or 16 below.
    mask = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
    if ((flags and 0x30) == 0) {
        mask = mask or (if (composer.d(index)) 32 else 16)
    }
    // The second argument is false only when mask's bits under 0x93 are exactly 146. For example,
    // mask 18 gives 18 and 0x93 = 18, so it is true.
    if (composer.S(mask and 1, (mask and 0x93) != 146)) {
        // The cast to Number fails if the entry at index is not a number.
        val season = (items.get(index) as Number).toInt()
        composer.a0(1529740141)
        val current = viewModel.selectedSeason.value as Int?
        val selectedFlag: Int
        // A null selection means no season is chosen, so no button is marked.
        if (current == null || season != current) {
            selectedFlag = 0
        } else {
            selectedFlag = 1
        }
        val label: String
        // For season 3, the string "3" is passed as the format argument of the season label.
        if (season == 0) {
            composer.a0(2127557863)
            label = q4.g_2.X(R.string.dorvonor_ui_detail_specials, composer)
        } else {
            composer.a0(2127559635)
            label = q4.g_2.Y(R.string.dorvonor_ui_detail_season, arrayOf<Any>(season.toString()), composer)
        }
        composer.p(false)
        val sized = b0.c_2.v(u1_2.d(baseModifier, 48f), 0.0f, 2f, 1)
        val shape = h0.e_2.a
        // The palette's surface and border colours are used unless this season is selected; then
        // r1.u_2.c is passed in both places.
        val framed = v.n_2.h(
            v.n_2.f(o1.h_2.b(sized, shape), if (selectedFlag != 0) r1.u_2.c else palette.surface, rectangle),
            1f,
            if (selectedFlag != 0) r1.u_2.c else palette.border,
            shape
        )
        // A new SeasonSelectAction is made only when the view model or the season changed, or when
        // the stored value is still the empty marker. Otherwise the value from composer.P() is
        // reused.
        val changed = composer.h(viewModel) or composer.d(season)
        var action = composer.P()
        if (changed || action === empty) {
            action = SeasonSelectAction(viewModel, season)
            composer.l0(action)
        }
        val clickable = b0.c_2.v(y0.a_2.u0(framed, label, 0, 0.0f, false, action as () -> Unit, composer, 14), 14f, 0.0f, 2)
        val boxPolicy = b0.r_2.d(k1.b_2.m, false)
        val hash = java.lang.Long.hashCode(composer.T)
        val localsHolder = composer.l()
        val materialized = k1.a_2.c(clickable, composer)
        val factory = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, boxPolicy, composer)
        u0.p_2.B(k2.g_2.e, localsHolder, composer)
        val hashInt: Int = hash
        u0.p_2.B(k2.g_2.g, hashInt, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, materialized, composer)
        val fontFamily = Style.fontFamily
        // A selected season's label uses a fixed colour; the others use palette.secondary.
        y0.a_2.p(
            label,
            Style.textStyle(
                y0.a_2.h0(13),
                z2.s_2.n,
                if (selectedFlag != 0) r1.a0_2.d(4278913804L) else palette.secondary,
                0L, 0L, 24
            ),
            null, 0L, 1, 0, composer, 24576, 44
        )
        composer.p(true)
        composer.p(false)
    } else {
        composer.V()
    }
    // Returns Unit on both paths.
    return Unit
}
