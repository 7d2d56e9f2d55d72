package app.browse

/** Discover's pickers of one choice each. */
enum class DiscoverPicker { TYPE, CATALOG, GENRE, YEAR, WATCHED, SORT }

/** Discover's filters under the name its pickers give them. */
typealias DiscoverViewModel = RowFilterState
