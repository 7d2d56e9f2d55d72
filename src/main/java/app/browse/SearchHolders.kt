package app.browse

/** A search's titles held for a list (ListItemContent's kind 0). */
class SearchResults(val items: List<*>) : Selectable
