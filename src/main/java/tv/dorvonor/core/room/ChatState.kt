package tv.dorvonor.core.room

/** One room's chat: its rows, whether history has loaded, the unread count and the last send status. */
data class ChatState(
    val messages: List<ChatMessage> = emptyList(),
    val loaded: Boolean = false,
    val truncated: Boolean = false,
    val unread: Int = 0,
    val status: String = "",
)
