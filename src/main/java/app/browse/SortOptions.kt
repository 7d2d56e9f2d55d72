package app.browse

/** The library's filter labels under the name ScreenLambda's pickers read them by. */
typealias SortDefaults = FilterLabels

/** A library filter's options, as the pickers' menus list them. */
object SortOptions {
    fun forField(field: LibrarySort, items: List<SavedItem>, defaults: SortDefaults): List<FilterOption> =
        BrowseHelper.buildFilterOptions(field, items, defaults)
}
