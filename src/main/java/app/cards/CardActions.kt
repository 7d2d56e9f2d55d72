package app.cards

/** The session a card's tap opens its title through, under the name Discover's column gives it. */
typealias CardActions = app.gate.ResultHandler
