package app.items

/** A room member's row: their name, and whether they host. */
data class MemberItem(val id: String, val name: String, val isHost: Boolean)

/** A chat row; [pending] until the server echoes it. */
data class MessageItem(val id: String, val name: String, val text: String, val pending: Boolean)

/** What the room screen shows of the room. */
data class RoomHeader(
    val name: String,
    val hasRoom: Boolean,
    val ended: Boolean,
    val members: List<MemberItem>,
    val messages: List<MessageItem>,
    val notice: String,
    val unread: Int,
)

/** What a room plays: a title ([kind] movie or series, [imdbId] its id) or an episode of one, in room [roomId]. */
data class SourceItem(val kind: String, val imdbId: String, val title: String, val season: Int?, val episode: Int?, val roomId: String? = null)
