package app.browse

/** The continue-watching card's entry as ValueDecoder's kind 5 (its key) names it. */
typealias ProgressEntry = ContinueItem
