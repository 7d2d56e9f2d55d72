package node

/** A type's browse page state, as NavigationAction's kind 2 reads it: the handler its row clicks go to. */
class StateBundle(@JvmField val rowHandler: Any?)
