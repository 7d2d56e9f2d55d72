package app.lists

/** A list's item key: an item to its key (EventLambda's kind 16). */
typealias ListItemLambda = (Any?) -> Any?
