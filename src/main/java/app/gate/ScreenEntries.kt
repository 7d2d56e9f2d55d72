package app.gate

/** A routed screen and the gate's view models, as the older compiled screens (ScreenContentLambda's case 0) take them. */
typealias ScreenEntry = constants.Route
typealias GateModel = ViewModelHolder
