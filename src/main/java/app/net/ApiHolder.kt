package app.net

/** The account services the profile picker hands the management screen. */
typealias ApiHolder = app.data.ServiceCall
