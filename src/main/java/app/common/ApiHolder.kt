package app.common

/** The account services under the name the friends model gives them (their social API is `social`). */
typealias ApiHolder = app.data.ServiceCall
