package app.feed

/** FilterChangeCallback under the name Discover's picker rows give it. */
typealias FilterSelection = FilterChangeCallback
