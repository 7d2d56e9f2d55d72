/*
 * Holds one of three composable bodies, chosen by kind. Kinds 0 and 1 render a result list from
 * SearchResults or OtherResults items at the stored size. Any other kind draws a HeroBackground
 * from the first argument's backdrop around the wrapped content.
 */
package app.ui.lists

import search.OtherResults
import app.browse.SearchResults
import app.browse.Selectable
import tv.dorvonor.core.net.Item
import flow.state.e0_2
import app.feed2.HeroBackground

class ListItemContent : j9.f_2 {
    val kind: Int
    val size: Float
    val target: Any?

    constructor(size: Float, content: j9.f_2) {
        this.kind = 2
        this.size = size
        this.target = content
    }

    /**
     * The kind must match the concrete Selectable: 0 expects SearchResults and 1 expects
     * OtherResults, or the cast in a() throws.
     */
    constructor(results: Selectable, size: Float, kind: Int) {
        this.kind = kind
        this.target = results
        this.size = size
    }

    override fun a(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val results = target as Selectable
                val composer = second as e0_2
                val i = third as Int
                if (composer.S(i and 1, (i and 0x11) != 16)) PersonScreenKt.ResultList((results as SearchResults).items, size, composer, 0)
                else composer.V()
                return Unit
            }
            1 -> {
                val results = target as Selectable
                val composer = second as e0_2
                val i = third as Int
                if (composer.S(i and 1, (i and 0x11) != 16)) PersonScreenKt.ResultList((results as OtherResults).items, size, composer, 0)
                else composer.V()
                return Unit
            }
            else -> {
                val content = target as j9.f_2
                // The item may be null, in which case the backdrop passed on is null as well.
                val item = first as Item?
                val composer = second as e0_2
                HeroBackground(item?.backdrop, size, null, content, composer, 0, 4)
                return Unit
            }
        }
    }
}
