package app.profile

/** A profile list's item key: an item to its key (EventLambda's kinds 4 to 6, 8 and 9). */
typealias ProfileItemLambda = (Any?) -> Any?
