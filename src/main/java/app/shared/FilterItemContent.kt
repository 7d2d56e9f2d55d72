package app.shared

import app.action.Action3
import app.browse.DiscoverFilters
import app.browse.DiscoverPicker
import app.browse.DiscoverViewModel
import app.feed.FeedComposables
import app.feed.FilterChangeCallback
import app.feed.PickerState
import app.res.Strings
import app.runtime.UiComposer
import java.util.Calendar
import tv.dorvonor.mobile.R

/** Discover's year picker: [anyLabel] (no year), then the years back from this one; a pick sets the filters' year. */
class FilterItemContent(
    val viewModel: PickerState,
    val filters: DiscoverFilters,
    val anyLabel: String,
    val sortState: DiscoverViewModel,
    val kind: Int,
) : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as UiComposer
        val years = (Calendar.getInstance().get(Calendar.YEAR) downTo 1950).map { Pair(it, it.toString()) }
        val label = Strings.text(R.string.b_discover_year, composer)
        FeedComposables.pickerRow(viewModel, DiscoverPicker.YEAR, label, filters.year, listOf(Pair(null, anyLabel)) + years, FilterChangeCallback(sortState, filters, 5), composer, 56)
        return Unit
    }
}
