package app.api

/** The account services under the name the gate and the profile screens give them. */
typealias ApiHolder = app.data.ServiceCall
