/*
 * Emits one picker row of the Discover filter bar, with kind choosing the filter: 0 for type, 1
 * for catalog, 2 for watched and any other value for sort. Each branch reads the current value
 * from filters and resolves a label string. It then passes FeedComposables.pickerRow the shared
 * viewModel, the items list and a selection callback. That callback is a FilterSelection kept in
 * the composer's remembered slot and rebuilt only when sortState or filters is a different
 * instance, or when the slot is still empty. When shouldRender refuses, the branch skips its
 * group, and nothing is remembered or emitted.
 */
package app.feed

import app.action.Action1
import app.action.Action3
import app.browse.DiscoverFilters
import app.browse.DiscoverPicker
import app.browse.DiscoverViewModel
import app.res.Strings
import app.runtime.Remembered
import app.runtime.UiComposer
import tv.dorvonor.mobile.R

class DiscoverRowItems(
    val viewModel: PickerState,
    val filters: DiscoverFilters,
    val items: List<*>,
    val sortState: DiscoverViewModel,
    val kind: Int,
) : Action3 {
    /**
     * The composer and flags are cast once, up front, for all four branches; p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as UiComposer
        val flags = p3 as Int
        return when (kind) {
            0 -> {
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val picker = DiscoverPicker.TYPE
                    val label = Strings.text(R.string.dorvonor_ui_discover_type, composer)
                    val selected = filters.type
                    // Recreate the selection callback when its inputs change.
                    val changed = composer.changedInstance(sortState) or composer.changedInstance(filters)
                    // Because `or` evaluates both sides, both changedInstance calls run on every
                    // pass before the remembered slot is read.
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Remembered.EMPTY) {
                        // The type branch passes code 3, catalog passes 1, watched passes 4 and
                        // sort passes 0. Each code must stay paired with its branch's picker and
                        // selected value.
                        onSelect = FilterSelection(sortState, filters, 3)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The remembered value is cast to j9.c_2 here, so an object of another type in
                    // that slot throws ClassCastException.
                    FeedComposables.pickerRow(viewModel, picker, label, selected, items, onSelect as j9.c_2, composer, 56)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            1 -> {
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val picker = DiscoverPicker.CATALOG
                    val label = Strings.text(R.string.dorvonor_ui_discover_catalog, composer)
                    val selected = filters.catalog
                    val changed = composer.changedInstance(sortState) or composer.changedInstance(filters)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Remembered.EMPTY) {
                        onSelect = FilterSelection(sortState, filters, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    FeedComposables.pickerRow(viewModel, picker, label, selected, items, onSelect as j9.c_2, composer, 56)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val picker = DiscoverPicker.WATCHED
                    val label = Strings.text(R.string.b_discover_watched, composer)
                    val selected = filters.watched
                    val changed = composer.changedInstance(sortState) or composer.changedInstance(filters)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Remembered.EMPTY) {
                        onSelect = FilterSelection(sortState, filters, 4)
                        composer.updateRememberedValue(onSelect)
                    }
                    FeedComposables.pickerRow(viewModel, picker, label, selected, items, onSelect as j9.c_2, composer, 56)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 falls here and shows the sort picker with
                // filters.sort selected.
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val picker = DiscoverPicker.SORT
                    val label = Strings.text(R.string.dorvonor_ui_library_sort, composer)
                    val selected = filters.sort
                    val changed = composer.changedInstance(sortState) or composer.changedInstance(filters)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Remembered.EMPTY) {
                        onSelect = FilterSelection(sortState, filters, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    FeedComposables.pickerRow(viewModel, picker, label, selected, items, onSelect as j9.c_2, composer, 56)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}
