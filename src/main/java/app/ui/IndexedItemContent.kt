package app.ui

/** A list's indexed item key: a slot and its item to the key (EventLambda's kind 10). */
typealias IndexedItemContent = (Int, Any?) -> Any?
