package app.feed

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.browse.CatalogRef
import app.compose.ItemRenderer
import tv.dorvonor.mobile.R
import app.list.ItemScopeOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.LoadingSpinner

/** Discover's screen parts in compiled form, as its cards call them. */
object DiscoverScreenKt {
    /**
     * A grid of [items] in rows of [columns] (one list item a row, GridContent; keys "[key]:row"),
     * rows [gap] dp apart; [content] draws a card, given its item and [cellWidth].
     */
    @JvmStatic
    fun grid(scope: d0.k, items: List<*>, columns: Int, cellWidth: Float, gap: Int, key: String, content: Any) {
        val rows = ArrayList(items.chunked(columns))
        val row = GridContent(rows, gap.toFloat(), columns, ItemRenderer(content), cellWidth)
        scope.real.items(rows.size, key = { "$key:$it" }) { index -> row.call4(ItemScopeOf(this), index, u0.e0_2.of(currentComposer), 0) }
    }

    /** A section title's text style. */
    @JvmStatic
    fun titleStyle(composer: androidx.compose.runtime.Composer) = FeedComposables.titleStyle(u0.e0_2.of(composer))

    /** The label of a catalogue ([mode]): "Popular", "Top rated" or "New". */
    @JvmStatic
    fun labelFor(mode: CatalogRef, composer: androidx.compose.runtime.Composer): String = q4.g_2.X(
        when (mode) {
            CatalogRef.POPULAR -> R.string.b_catalog_popular
            CatalogRef.TOP_RATED -> R.string.b_catalog_top
            CatalogRef.NEW -> R.string.b_catalog_new
        },
        composer,
    )

    /** A card's busy mark: a small spinner. */
    @JvmStatic
    fun busyIndicator(modifier: Modifier, composer: Any?, changed: Int) = app.entry.draw(u0.e0_2.of(composer)) { LoadingSpinner(18.dp, modifier) }
}
