package tv.dorvonor.core.room

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.dorvonor.core.call.CallSnapshot
import tv.dorvonor.core.call.TileStatus
import tv.dorvonor.core.call.WebRtcPlatform
import tv.dorvonor.core.ui.Dorvonor

/** A call between two members, its signals relayed by the room server. */
@RunWith(RobolectricTestRunner::class)
class RoomCallTest : ServerCase() {
    @Test fun membersCallEachOtherThroughTheRoom() {
        val seen = List(2) { arrayOfNulls<CallSnapshot>(1) }
        val rooms = listOf("Ann", "Bob").mapIndexed { i, name ->
            Dorvonor(server.baseUrl, WebRtcPlatform(RuntimeEnvironment.getApplication())).rooms.also {
                adopt(it)
                it.started(true)
                it.open("film-night", name)
                it.call!!.watch { s -> seen[i][0] = s }
            }
        }
        until("both members") { rooms.all { it.session!!.state.room?.members?.size == 2 } }
        rooms.forEach { it.call!!.join(tv = false, mic = true, cam = false) }
        until("connected") { seen.all { it[0]?.tiles?.any { t -> !t.isSelf && t.status == TileStatus.CONNECTED } == true } }
    }
}
