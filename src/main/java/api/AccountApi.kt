package api

/** The account services under the name the entry cards give them. */
typealias AccountApi = app.data.ServiceCall
