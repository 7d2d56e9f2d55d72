package state

/** How far a title was watched: [position] in milliseconds. */
class WatchProgress(val position: Long)
