/*
 * Turns one selection from a filter control into a new DiscoverFilter by copying the captured
 * filter with a single field replaced, then passes it to FilterController.updateFilters.
 */
package app.feed

import state.DiscoverFilter
import state.FilterController
import state.MediaKind
import state.SortField
import app.browse.SortOrder

// Applies one changed filter field and hands the updated filter to the controller.
class FilterChangeCallback(
    val controller: FilterController,
    val filter: DiscoverFilter,
    val index: Int
) : j9.c_2 {

    override fun invoke(o: Any?): Any? {
        // index picks the field: 0 sort, 1 catalog, 2 genre, 3 type, 4 watched, and any other
        // value year. o must have that field's type, or the cast throws.
        when (index) {
            0 -> {
                // Each call copies the filter captured at construction, so two calls on one
                // callback do not stack.
                val updated = filter.copy(sort = o as SortOrder)
                controller.updateFilters(updated)
            }
            1 -> {
                val updated = filter.copy(catalog = o as MediaKind)
                controller.updateFilters(updated)
            }
            2 -> {
                val updated = filter.copy(genre = o as String?)
                controller.updateFilters(updated)
            }
            3 -> {
                val updated = filter.copy(type = o as String)
                controller.updateFilters(updated)
            }
            4 -> {
                val updated = filter.copy(watched = o as SortField)
                controller.updateFilters(updated)
            }
            else -> {
                val updated = filter.copy(year = o as Int?)
                controller.updateFilters(updated)
            }
        }
        return Unit
    }
}
