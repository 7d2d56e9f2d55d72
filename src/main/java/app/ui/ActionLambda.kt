package app.ui

/** A room screen's update, as StateListener runs it on each session or chat change. */
typealias ActionLambda = () -> Any?
