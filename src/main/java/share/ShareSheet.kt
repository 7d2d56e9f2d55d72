package share

/** The share sheet's scope, which TaskLambda's title share (kind 22) takes but does not keep. */
typealias ShareSheet = Any?
