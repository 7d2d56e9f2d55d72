package node

/** A holder of a list's state, as the older compiled search overlay reads it ([items], a MutableValue of the list). */
class ListenerBox(@JvmField val items: runtime.MutableValue)
