package search

import app.browse.Selectable

/** A search's other titles held for a list (ListItemContent's kind 1). */
class OtherResults(val items: List<*>) : Selectable
