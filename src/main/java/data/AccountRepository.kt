package data

/** The account services under the name the reset-link card's model gives them. */
typealias AccountRepository = app.data.ServiceCall
