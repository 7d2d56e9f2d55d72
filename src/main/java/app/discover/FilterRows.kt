package app.discover

import app.browse.DiscoverPicker
import app.feed.FeedComposables
import app.runtime.UiComposer
import flow.state.Composer

/** Discover's picker state under the name its year row reads it by. */
typealias FilterSheet = app.feed.PickerState

/** The year row's pick: sets the filters' year. */
typealias YearSelect = app.feed.FilterChangeCallback

/** Discover's option rows in compiled form, as the year row calls them. */
object FilterRows {
    fun optionRow(sheet: FilterSheet, section: DiscoverPicker, title: String, selected: Any?, options: List<*>, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        FeedComposables.pickerRow(sheet, section, title, selected, options, onSelect as j9.c_2, composer as UiComposer, changed)
}
