package app.theme

/** Discover's picker row (its LazyRowContent), under the name Discover's column passes it on as. */
typealias ThemeTokens = app.feed.LazyRowContent
