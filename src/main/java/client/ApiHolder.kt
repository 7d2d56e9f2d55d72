package client

/** The account services under the name the e-mail confirmation gives them. */
typealias ApiHolder = app.data.ServiceCall
