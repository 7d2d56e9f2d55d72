package app.browse

/** A search's titles held for a list (ListItemContent's kind 0). */
class SearchResults(val items: List<*>) : Selectable

/** A search that found nothing, held with its [query] (SnapshotEffectLambda's kind 6 says so). */
class SearchEntry(@JvmField val query: String) : Selectable
