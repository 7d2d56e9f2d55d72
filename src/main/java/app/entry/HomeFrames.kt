/*
 * Draws two home cases: a centred column with the catalog failure's message and a retry button,
 * and a rail of the catalog's items titled by the shelf. When composer.S on changed returns false,
 * composer.V() runs instead and nothing is drawn.
 */
@file:Suppress("UNCHECKED_CAST")

package app.entry

import app.browse.CatalogFailure
import app.browse.CatalogViewModel
import app.rails.ContentRail
import app.shelf.Shelf
import app.text.messageText
import app.ui.LocalPalette
import app.ui.ScreenMetrics
import app.ui.textStyle
import b0.u1_2
import theme.Palette
import tv.dorvonor.mobile.R

// Bodies of EntryScreens' cases that the home draws: the failure with its retry and the hero's
// rail. EntryScreens hands these cases on to them.

fun retryItem(metrics: ScreenMetrics, failure: CatalogFailure, catalog: CatalogViewModel, composer: u0.e0_2, changed: Int): Any? {
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        val itemModifier = b0.c_2.t(u1_2.b(k1.l_2.b, 1.0f), metrics.contentPadding)
        val centered = k1.b_2.v
        val itemPolicy = b0.v_2.a(b0.j_2.h(16f), centered, composer, 54)
        val itemHash = composer.T.hashCode()
        val itemLocals = composer.l()
        val itemMaterialized = k1.a_2.c(itemModifier, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, itemPolicy, composer)
        u0.p_2.B(k2.g_2.e, itemLocals, composer)
        u0.p_2.B(k2.g_2.g, itemHash, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, itemMaterialized, composer)
        val message = messageText(failure.msg, composer)
        // Mask 28 sets bits 8 and 16, so EntryText sends 0 for colour and maxLines; bit 32 is
        // clear, so overflow 3 goes through.
        EntryText(message,
                textStyle(y0.a_2.h0(16), null, (composer.j(LocalPalette) as Palette).secondary,
                        y0.a_2.b0(1.5), 0L, 18), null, 0L, 0, 3, composer, 0, 28)
        val retryLabel = q4.g_2.X(R.string.dorvonor_catalog_retry, composer)
        val retryKeys = composer.h(catalog)
        // A new retry lambda is built and stored with l0 only when h(catalog) is true or P() gives
        // u0.j_2.a; otherwise the value P returned is reused.
        var onRetry = composer.P()
        if (retryKeys || onRetry === u0.j_2.a) {
            onRetry = { catalog.retry() }
            composer.l0(onRetry)
        }
        // Mask 26 sets bits 2, 8 and 16, so the modifier falls back to Modifier, danger to false
        // and enabled to true. The button is therefore filled and clickable although false is
        // passed.
        EntryButton(retryLabel, null, true, false, false, onRetry as () -> Unit, composer, 384, 26)
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

fun catalogItemRail(catalog: CatalogViewModel, shelf: Shelf, onOpen: (Any?) -> Unit, composer: u0.e0_2, changed: Int): Any? {
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        ContentRail(catalog.items.value as List<*>, shelf.title, onOpen, null, composer, 0, 8)
    } else {
        composer.V()
    }
    return Unit
}
