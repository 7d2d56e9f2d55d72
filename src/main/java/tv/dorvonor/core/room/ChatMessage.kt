package tv.dorvonor.core.room

import org.json.JSONObject

/** One chat row; [json] is the server shape that [ChatStore.parse] reads back. */
data class ChatMessage(
    val id: String,
    val roomId: String,
    val memberId: String,
    val name: String,
    val color: String,
    val text: String,
    val at: Long,
    val nonce: String?,
    val pending: Boolean = false,
    val handle: String? = null,
) {
    fun json(): JSONObject = JSONObject().put("id", id).put("roomId", roomId).put("memberId", memberId)
        .put("name", name).put("color", color).put("text", text).put("at", at)
        .put("nonce", nonce).put("handle", handle)
}
