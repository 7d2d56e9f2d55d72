/*
 * Runs one catalogue query in the current language: code 0 loads a browse screen, code 1 searches,
 * and any other code fetches a row from index 0.
 */
package app.dorvonor.actions

import tv.dorvonor.core.net.CatalogueBrowse
import tv.dorvonor.core.ui.Dorvonor

class CatalogueRequest(
    val owner: CatalogueRepository,
    val category: String,
    val term: String,
    val operation: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (operation) {
            0 -> {
                val browse = owner.browse.value as CatalogueBrowse
                // Only the exact category "movie" maps to "movies"; every other category, even an
                // empty one, browses "series".
                val kind = if (category == "movie") "movies" else "series"
                browse.screen(kind, term, Dorvonor.lang())
            }
            1 -> owner.context.catalogue.search(category, term, Dorvonor.lang())
            else -> owner.context.catalogue.row(category, term, Dorvonor.lang(), 0)
        }
    }
}
