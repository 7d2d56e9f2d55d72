package tv.dorvonor.core.room

/** One clock sample from a pong: round trip and the server clock's offset from ours, in ms. */
data class TimeSample(val rttMs: Long, val offsetMs: Double, val at: Long)
