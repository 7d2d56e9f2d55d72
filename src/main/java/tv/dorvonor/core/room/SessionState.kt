package tv.dorvonor.core.room

/** The presentable state of a room session. */
data class SessionState(
    val roomId: String,
    val room: Room? = null,
    val selfId: String = "",
    val isHost: Boolean = false,
    val notice: Any? = null,
    val ended: Boolean = false,
)
