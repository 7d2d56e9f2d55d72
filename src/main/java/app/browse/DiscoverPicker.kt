package app.browse

/** Discover's pickers of one choice each. */
enum class DiscoverPicker : DiscoverSection { TYPE, CATALOG, GENRE, YEAR, WATCHED, SORT }

/** Discover's filters under the name its pickers give them. */
typealias DiscoverViewModel = RowFilterState

/** A picker as `InviteAction`'s kind 2 names it: [DiscoverPicker]. */
interface DiscoverSection

/** Discover's filters under the name its year row gives them. */
typealias DiscoverModel = RowFilterState
