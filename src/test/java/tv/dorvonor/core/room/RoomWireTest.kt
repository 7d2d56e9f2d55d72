/*
 * Checks RoomWire's JSON reading and writing of rooms, clocks and content, including how it
 * repairs or drops bad fields instead of failing.
 */
package tv.dorvonor.core.room

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.Clock

@RunWith(RobolectricTestRunner::class)
class RoomWireTest {
    @Test fun readsARoom() {
        // The JSON holds bad values on purpose: an unknown member state, an empty peerId, a member
        // without an id, and clock numbers out of range.
        val room = RoomWire.room(JSONObject("""{"id":"r1","hostId":"m1","members":[
            {"id":"m1","name":"Ann","isHost":true,"state":"dancing","peerId":""},{"name":"no id"}],
            "source":{"content":{"kind":"movie","imdbId":"tt1"},"candidate":{"id":"c1","url":"https://v/1.m3u8"},"epoch":3},
            "clock":{"mediaTime":12.5,"anchor":1000,"rate":1,"epoch":5e9,"seq":-2}}"""))!!
        assertEquals("r1", room.name)
        assertEquals(listOf("m1"), room.members.map { it.id })
        // The unknown state reads as "idle", the empty peerId as null, and the member with no id
        // was dropped.
        assertEquals("idle", room.members[0].state)
        assertNull(room.members[0].peerId)
        assertEquals("https://v/1.m3u8", room.source!!.candidateUrl)
        assertEquals(3L, room.sourceEpoch)
        // The epoch 5e9 lies above the unsigned 32-bit range and reads as 4294967295, its largest
        // value; the negative seq reads as 0.
        assertEquals(Clock(12.5, 1000.0, 1.0, 4294967295u, 0uL), room.clock)
    }

    @Test fun writesWhatItReads() {
        val c = Clock(1.5, 2.0, 0.0, 7u, 9uL)
        // A clock written and read back is equal to the original.
        assertEquals(c, RoomWire.clock(RoomWire.clockJson(c)))
        val series = SourceContent("series", "tt2", "T", 1, 2)
        assertEquals(series, RoomWire.content(RoomWire.contentJson(series)))
        // With the third and fifth values null, the written JSON has no "season" key.
        assertEquals(false, RoomWire.contentJson(SourceContent("series", "tt2", null, 1, null)).has("season"))
        // An unknown kind such as "clip" gives null content.
        assertNull(RoomWire.content(JSONObject("""{"kind":"clip","imdbId":"tt3"}""")))
    }
}
