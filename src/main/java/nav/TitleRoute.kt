package nav

/** A title's route under the name TaskLambda's episode play gives it. */
typealias TitleRoute = constants.TitleRoute
