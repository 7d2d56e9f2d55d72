package tv.dorvonor.core.room

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * Holds one room's chat state, merging socket frames and local sends and notifying watchers with
 * each new state.
 */
class ChatStore(
    private val socket: RoomSocket,
    val roomId: String,
    // Our own memberId, so a message from us isn't counted as unread.
    private val selfId: () -> String,
    // A fresh nonce per send, so the server's echo replaces our optimistic
    // bubble. Injectable; the default draws a uuid-based nonce.
    private val newNonce: () -> String = { randomNonce() },
) {
    // Volatile because readers such as give() and the retry callback read it without the lock.
    @Volatile
    var state = ChatState()
        private set

    private val watchers = CopyOnWriteArrayList<(ChatState) -> Unit>()
    private val off: MutableList<() -> Unit> = mutableListOf()
    // Owners currently showing chat; chat counts as visible while any owner
    // shows it.
    private val shownBy = HashSet<Any>()
    // Index into HISTORY_RETRY_MS for the next history ask.
    private var attempt = 0
    private var retry: Cancel? = null

    init {
        // Socket subscriptions for this room, undone by close().
        off += socket.on("chatMessage") { f -> onChatMessage(this, f) }
        off += socket.on("chatBacklog") { f -> onChatBacklog(this, f) }
        off += socket.on("chatHistoryWanted") { f -> onHistoryWanted(this, f) }
        off += socket.on("error") { f -> onChatError(this, f) }
    }

    // Ask the room for history, re-asking along the HISTORY_RETRY_MS ladder.
    fun askHistory() = socket.post { askHistoryTask(this) }

    private fun askNow() {
        socket.send(
            JSONObject()
                .put("t", "chatHistory")
                .put("roomId", roomId)
        )
        // Send first, then arm the next step of the ladder.
        val delay = HISTORY_RETRY_MS.getOrNull(attempt++)
        retry?.cancel()
        // The ladder: re-ask until a backlog lands (1500 / 4000 ms); if every
        // retry stays empty, open live-only.
        retry = if (delay == null) null else socket.after(delay) { retryAskNow(this) }
    }

    @Synchronized
    private fun backlog(f: JSONObject) {
        // Trim on arrival too, so a backlog can't exceed the local bounds.
        val trimmed = (f.real("messages") as? JSONArray)
            ?.let { trimBacklog(List(it.length()) { i -> it.opt(i) }) }
            ?: Trimmed(emptyList(), false)
        // Drop ids already in memory rather than replacing wholesale, so
        // messages received before the backlog survive.
        val have = state.messages.mapTo(HashSet()) { it.id }
        // Backlog rows go before the rows already held, so when the total passes BACKLOG_MAX the
        // oldest backlog rows drop first.
        val merged = (trimmed.messages.filter { it.id !in have } + state.messages)
            .takeLast(BACKLOG_MAX)
        retry?.cancel()
        retry = null
        // `truncated` latches once any bound dropped data.
        set(
            state.copy(
                messages = merged,
                loaded = true,
                truncated = state.truncated || trimmed.truncated || f.real("truncated") == true,
            )
        )
    }

    private fun give(requestId: String) {
        if (requestId.isEmpty()) return
        // Pending rows are never served.
        val trimmed = trimBacklog(state.messages.filterNot { it.pending }.map { it.json() })
        val messages = JSONArray()
        for (m in trimmed.messages) messages.put(m.json())
        socket.send(
            JSONObject()
                .put("t", "chatHistoryGiven")
                .put("roomId", roomId)
                .put("requestId", requestId)
                .put("messages", messages)
                .put("truncated", trimmed.truncated || state.truncated)
        )
    }

    // The server rejected one of our sends as rate-limited: drop the newest
    // pending bubble.
    @Synchronized
    private fun rateLimited() {
        val msgs = state.messages
        // When nothing is pending the rows stay unchanged, but the status is still set.
        val at = msgs.indexOfLast { it.pending }
        val next = if (at < 0) msgs else msgs.filterIndexed { i, _ -> i != at }
        set(state.copy(messages = next, status = "rate-limited"))
    }

    // A live (or server-echoed) message from a socket frame.
    @Synchronized
    private fun received(raw: Any?) {
        val msg = parse(raw) ?: return
        // Already in state -> no-op.
        if (state.messages.any { it.id == msg.id }) return
        val msgs = state.messages.toMutableList()
        // Our own send echoing back: replace the optimistic twin in place.
        val at = msg.nonce?.let { n -> msgs.indexOfFirst { it.pending && it.nonce == n } } ?: -1
        if (at >= 0) msgs[at] = msg else msgs.add(msg)
        // Unread grows only while no owner shows chat and the message is from someone else.
        val fromMe = msg.memberId == selfId()
        set(
            state.copy(
                messages = msgs.takeLast(BACKLOG_MAX),
                unread = if (shownBy.isEmpty() && !fromMe) state.unread + 1 else state.unread,
            )
        )
    }

    @Synchronized
    private fun set(next: ChatState) {
        // The state is written before any watcher runs, so a watcher that reads state sees next.
        state = next
        for (fn in watchers) try {
            fn(next)
        } catch (_: Exception) {
            // a throwing subscriber must not block the rest
        }
    }

    fun watch(fn: (ChatState) -> Unit): () -> Unit {
        watchers.add(fn)
        // Removes one matching entry, so a function added twice needs two removals.
        return { removeWatcher(this, fn) }
    }

    fun close() {
        off.forEach { it() }
        off.clear()
        retry?.cancel()
    }

    val visible: Boolean @Synchronized get() = shownBy.isNotEmpty()

    // Send validates and cleans before it commits: an invalid draft only sets
    // the status and attempts no socket write.
    @Synchronized
    fun send(raw: String, me: Pair<String, String>, at: Long = System.currentTimeMillis()): Boolean {
        val text = cleanChatText(raw)
        if (text == null) {
            set(state.copy(status = if (raw.isBlank()) "empty" else "too-long"))
            return false
        }
        // Sent before the row is added, so the pending row's nonce matches the nonce that went
        // out.
        val nonce = newNonce()
        socket.send(
            JSONObject()
                .put("t", "chat")
                .put("roomId", roomId)
                .put("text", text)
                .put("nonce", nonce)
        )
        // Optimistic pending row; the server's echo replaces it by nonce.
        set(
            state.copy(
                messages = (
                    state.messages +
                        ChatMessage(
                            id = "pending:$nonce",
                            roomId = roomId,
                            memberId = selfId(),
                            name = me.first,
                            color = me.second,
                            text = text,
                            at = at,
                            nonce = nonce,
                            pending = true,
                        )
                    ).takeLast(BACKLOG_MAX),
                status = "",
            )
        )
        return true
    }

    @Synchronized
    fun setVisible(owner: Any, visible: Boolean) {
        // Owners are kept as a set, so a second show by the same owner is undone by one hide.
        if (visible) shownBy.add(owner) else shownBy.remove(owner)
        // Go through set() so watchers see the cleared count.
        if (visible && state.unread > 0) set(state.copy(unread = 0))
    }

    class Trimmed(val messages: List<ChatMessage>, val truncated: Boolean)

    companion object {
        // The watch handle's body, also the animation group's kind 6.
        @JvmStatic fun removeWatcher(s: ChatStore, fn: Any): Any = s.watchers.remove(fn as (ChatState) -> Unit)
        // The nonce default's body, also app.defaults.LazyDefaultProvider's kind 19.
        @JvmStatic fun randomNonce(): String = "n-" + UUID.randomUUID().toString().take(10)

        // Backlog bounds: rows, and UTF-8 bytes of encoded messages.
        const val BACKLOG_MAX = 200
        const val BACKLOG_BYTES = 98304
        const val MAX_NAME = 64
        const val MAX_TEXT = 2000

        private val BIDI = Regex("[\u202A-\u202E\u2066-\u2069]")

        // Returns the cleaned body, or null when nothing should be sent.
        fun cleanChatText(raw: String?): String? {
            // CR is changed to \n before the control filter runs, or lines ending in \r would be
            // joined. Example: "hi\r\n\r\n\r\nyo" becomes "hi\n\nyo".
            val t = raw
                ?.replace("\r\n", "\n")
                ?.replace('\r', '\n')
                // Drop control characters but keep \n.
                ?.filter { it == '\n' || it.code >= 0x20 && it.code != 0x7f }
                // No wall of newlines (a pasted log).
                ?.replace(Regex("\n{3,}"), "\n\n")
                // No leading or trailing spaces and tabs on any line.
                ?.split('\n')
                ?.joinToString("\n", transform = ::stripBlanks)
                ?.trim { it.isWhitespace() || it == '\uFEFF' }
            // The length is counted in UTF-16 chars after cleaning.
            if (t.isNullOrEmpty() || t.length > MAX_TEXT) return null
            return t
        }

        /** A line without its leading and trailing spaces and tabs. */
        @JvmStatic fun stripBlanks(line: String) = line.trim(' ', '\t')

        // Strips bidi override and isolate characters for display.
        fun display(s: String): String = s.replace(BIDI, "")

        // A server-shaped message; wrong types, oversized fields and invalid
        // timestamps are dropped by returning null.
        fun parse(raw: Any?): ChatMessage? {
            val o = raw as? JSONObject ?: return null
            val id = o.real("id") as? String ?: return null
            val text = o.real("text") as? String ?: return null
            // Read as a Double so that any Number is range-checked before toLong() drops the
            // fraction.
            val at = (o.real("at") as? Number)?.toDouble() ?: return null
            if (
                id.isEmpty() || id.length > MAX_NAME || text.isEmpty() || text.length > MAX_TEXT ||
                at.isNaN() || abs(at) > 8.64e15
            ) {
                return null
            }
            return ChatMessage(
                id = id,
                roomId = o.real("roomId") as? String ?: return null,
                memberId = o.real("memberId") as? String ?: return null,
                // Capped to MAX_NAME.
                name = (o.real("name") as? String ?: return null).take(MAX_NAME),
                color = o.real("color") as? String ?: return null,
                text = text,
                at = at.toLong(),
                nonce = o.real("nonce") as? String,
                handle = o.real("handle") as? String,
            )
        }

        // Oldest first; unparseable rows drop, and the remainder keeps the
        // newest rows within BACKLOG_MAX rows and BACKLOG_BYTES of encoded
        // payload. `truncated` means a row was dropped.
        fun trimBacklog(raw: List<Any?>): Trimmed {
            var truncated = false
            var kept = raw.mapNotNull(::parse)
            if (kept.size != raw.size) truncated = true
            kept = kept.takeLast(BACKLOG_MAX)
            if (kept.size != raw.size) truncated = true
            var total = 0
            var start = kept.size
            while (start > 0) {
                // The budget is counted from the newest row back. Example: rows of 500 bytes stop
                // at 196, because 196 × 500 = 98000 fits and 197 × 500 = 98500 does not.
                total += kept[--start].json().toString().toByteArray().size
                // Steps past the row that overflowed, so it is left out.
                if (total > BACKLOG_BYTES) { start += 1; break }
            }
            if (start > 0) truncated = true
            return Trimmed(kept.drop(start), truncated)
        }

        // Delays between history asks before opening live-only.
        val HISTORY_RETRY_MS = listOf(1500L, 4000L)

        // The bodies of the lambdas above, called by them and by the Java lambda groups
        // ChatStoreAction and ChatStoreJsonAction.
        @JvmStatic fun askHistoryTask(s: ChatStore): Any = s.askNow()
        @JvmStatic fun retryAskNow(s: ChatStore): Any = s.run {
            // Cleared first, so a later askNow() does not cancel the task that is running.
            retry = null
            if (state.loaded) Unit else if (attempt >= HISTORY_RETRY_MS.size) set(state.copy(loaded = true)) else askNow()
        }

        // A frame belongs to this room only when its roomId is exactly equal to ours.
        private fun ChatStore.mine(f: JSONObject) = f.real("roomId") == roomId
        @JvmStatic fun onChatMessage(s: ChatStore, f: JSONObject): Any = s.run { if (mine(f)) received(f.real("message")) }
        @JvmStatic fun onChatBacklog(s: ChatStore, f: JSONObject): Any = s.run { if (mine(f)) backlog(f) }
        // Another member asks for history: answer from our buffer.
        @JvmStatic fun onHistoryWanted(s: ChatStore, f: JSONObject): Any =
            s.run { if (mine(f)) give(f.real("requestId") as? String ?: "") }
        // A rate-limited rejection drops our newest pending bubble.
        @JvmStatic fun onChatError(s: ChatStore, f: JSONObject): Any =
            s.run { if (f.real("code") == "rate-limited") rateLimited() }
    }

}
