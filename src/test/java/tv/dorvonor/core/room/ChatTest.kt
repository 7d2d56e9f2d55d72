/*
 * Runs chat between several room clients on one server: a member's send first shows as pending and
 * is confirmed by the server's echo, other members receive it and count it unread until their chat
 * is shown, and a late joiner loads the history. Refused sends return false and leave a status
 * code on the store instead of throwing.
 */
package tv.dorvonor.core.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.RoomHub

class ChatTest : ServerCase() {
    /**
     * Every member opens the same room, so they all share one chat.
     */
    private fun member(name: String) = client().apply { open("film-night", name) }

    @Test fun chatReachesTheRoomCountsUnreadAndServesLateJoiners() {
        val a = member("Ann")
        val b = member("Bob")
        until("both members") { a.session!!.state.room?.members?.size == 2 }
        // Leading and trailing spaces are trimmed, CRLF becomes LF, and the run of blank lines
        // shrinks to one, as the delivered "hello\n\nall" shows.
        assertTrue(a.chat!!.send("  hello\r\n\r\n\r\n\r\nall  ", "Ann" to "#fff"))
        until("the echo") { a.chat!!.state.messages.singleOrNull()?.pending == false }
        until("delivery") { b.chat!!.state.messages.map { it.text } == listOf("hello\n\nall") }
        // A member's own message never counts as unread for them.
        assertEquals(0, a.chat!!.state.unread)
        assertEquals(1, b.chat!!.state.unread)
        b.chat!!.setVisible(this, true)
        assertEquals(0, b.chat!!.state.unread)
        val c = member("Cy")
        until("history") { c.chat!!.state.loaded }
        assertEquals(a.chat!!.state.messages, c.chat!!.state.messages)
    }

    @Test fun refusedSendsSetTheStatus() {
        val a = member("Ann")
        until("joined") { a.session!!.state.room != null }
        val chat = a.chat!!
        assertFalse(chat.send(" \n ", "Ann" to "#fff"))
        assertEquals("empty", chat.state.status)
        assertFalse(chat.send("x".repeat(ChatStore.MAX_TEXT + 1), "Ann" to "#fff"))
        assertEquals("too-long", chat.state.status)
        // The send past RoomHub.CHAT_MAX is refused as "rate-limited", and its pending copy does
        // not stay, so exactly CHAT_MAX messages remain once every echo has arrived.
        repeat(RoomHub.CHAT_MAX + 1) { chat.send("spam $it", "Ann" to "#fff") }
        until("the limit") { chat.state.status == "rate-limited" }
        until("echoes") { chat.state.messages.none { it.pending } }
        assertEquals(RoomHub.CHAT_MAX, chat.state.messages.size)
    }
}
