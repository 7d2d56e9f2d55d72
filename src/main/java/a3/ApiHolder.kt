package a3

/** The account services under the name the sign-up and new-password models give them. */
typealias ApiHolder = app.data.ServiceCall
