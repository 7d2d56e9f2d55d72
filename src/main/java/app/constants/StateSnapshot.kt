package app.constants

/** A title ([id], [title]) noted on the session as it is launched without a room's saved state. */
data class StateSnapshot(val id: String, val title: String)
