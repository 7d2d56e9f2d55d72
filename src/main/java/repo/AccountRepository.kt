package repo

/** The account services as TaskLambda's profile calls name them. */
typealias AccountRepository = app.data.ServiceCall
