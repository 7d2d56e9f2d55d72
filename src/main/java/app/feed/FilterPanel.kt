package app.feed

import state.DiscoverFilter
import state.FilterCategory
import state.FilterController
import tv.dorvonor.mobile.R

// Discover's filter panel under the names its compiled code gives it: the panel's scope is the
// pickers' PickerState, its composables FeedComposables'.

typealias FilterPanelScope = PickerState

typealias BrowseComponents = FeedComposables

/** DetailScreenContent's slot 0 (KindRowItems' kind 0): the genre picker. */
fun genrePicker(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, o2: Any?, o3: Any?) {
    val scope = first as FilterPanelScope
    val filter = second as DiscoverFilter
    val allLabel = third as String
    val options = fourth as List<*>
    val controller = fifth as FilterController
    val composer = o2 as u0.e0_2
    val changed = o3 as Int
    // When S returns false the body is skipped and V() is called instead.
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        val category = FilterCategory.GENRE
        val label = q4.g_2.X(R.string.dorvonor_ui_discover_genre, composer)
        val genre = filter.genre
        // The leading entry has a null key, so picking it sends a null genre and
        // clears the genre filter.
        val choices = listOf(Pair(null, allLabel)) + options
        val changedState = composer.h(controller) or composer.h(filter)
        var onSelect = composer.P()
        // The select callback is rebuilt and stored with l0 only when controller or
        // filter changed or the slot still holds u0.j_2.a; otherwise the stored one is
        // reused.
        if (changedState || onSelect === u0.j_2.a) {
            // Index 2 makes the callback copy the chosen value into the genre field.
            onSelect = FilterChangeCallback(controller, filter, 2)
            composer.l0(onSelect)
        }
        BrowseComponents.filterDropdown(scope, category, label, genre, choices, onSelect as j9.c_2, composer, 56)
    } else {
        composer.V()
    }
}

/** The genre picker of Discover's picker row, as DetailScreenContent's slot 0. */
class KindRowItems(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : j9.f_2 {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any {
        genrePicker(first, second, third, fourth, fifth, p2, p3)
        return Unit
    }
}
