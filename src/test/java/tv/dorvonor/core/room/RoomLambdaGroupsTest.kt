package tv.dorvonor.core.room

import app.action.Action1
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomLambdaGroupsTest {
    // A loop that runs posted work at once and never fires timers; the socket is never dialled.
    private val loop = object : Loop {
        override fun post(task: () -> Unit) = task()
        override fun after(delayMs: Long, task: () -> Unit) = Cancel {}
        override fun now() = 0L
    }
    private val socket = RoomSocket("Ann", 1, "ws://localhost/rooms/ws", Dial { _, _, _ -> error("no dial") }, loop)
    private val store = ChatStore(socket, "r1", { "me" })

    private fun chat(id: String) = JSONObject().put("roomId", "r1").put("message", JSONObject()
        .put("id", id).put("roomId", "r1").put("memberId", "m2").put("name", "Bo").put("color", "#fff")
        .put("text", "hi $id").put("at", 1))

    @Test fun oneGroupServesEveryFunctionFamily() {
        val received = ChatStoreJsonAction(store, 0)
        (received as Action1).invoke(chat("a"))
        (received as j9.c_2).invoke(chat("b"))
        @Suppress("UNCHECKED_CAST")
        (received as (Any?) -> Any?)(chat("c"))
        assertEquals(listOf("a", "b", "c"), store.state.messages.map { it.id })
        assertEquals(3, store.state.unread)

        // A j9.a_2 group runs as the Loop's Function0: the history ask is queued until the socket opens.
        @Suppress("UNCHECKED_CAST")
        loop.post(ChatStoreAction(store, 1) as () -> Unit)
        assertEquals(1, socket.queued)
    }
}
