package state

// Discover's filters under the names the filter panel's compiled code (DetailScreenContent's slot
// 0, FilterChangeCallback) gives them.

typealias DiscoverFilter = app.browse.DiscoverFilters

typealias FilterController = app.browse.RowFilterState

typealias FilterCategory = app.browse.DiscoverPicker

/** The catalogue choice (FilterChangeCallback's index 1). */
typealias MediaKind = app.browse.CatalogRef

/** The watched choice (FilterChangeCallback's index 4). */
typealias SortField = app.browse.WatchFilter
