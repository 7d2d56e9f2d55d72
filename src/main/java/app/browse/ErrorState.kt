package app.browse

/** A search error as the search's callbacks write it: the failed section's type, then the message. */
typealias ErrorState = String
