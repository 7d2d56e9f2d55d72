package app.feed

import app.action.Action1
import app.browse.CatalogRef
import app.browse.DiscoverFilters
import app.browse.DiscoverViewModel
import app.browse.SortOrder
import app.browse.WatchFilter

/** A picker's choice into [filters]'s field by [code] (3 type, 1 catalogue, 4 watched, else sort), handed to [viewModel]. */
class FilterSelection(val viewModel: DiscoverViewModel, val filters: DiscoverFilters, val code: Int) : Action1 {
    override fun invoke(choice: Any?): Any? {
        viewModel.updateFilters(
            when (code) {
                3 -> filters.copy(type = choice as String)
                1 -> filters.copy(catalog = choice as CatalogRef)
                4 -> filters.copy(watched = choice as WatchFilter)
                else -> filters.copy(sort = choice as SortOrder)
            },
        )
        return Unit
    }
}
