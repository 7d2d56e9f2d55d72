/*
 * Checks RoomLink's reading of shared links against the host set in Backend.BASE_URL: invite
 * tokens in the fragment, room ids in the path, and refusal of other hosts, plain http and
 * malformed tokens.
 */
package tv.dorvonor.core.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import tv.dorvonor.core.Backend

class RoomLinkTest {
    private val token = "Abcdefgh_ijklmn-0123"

    /**
     * Set before each test, so parse compares links against this host.
     */
    @Before fun host() { System.setProperty(Backend.BASE_URL, "https://app.rooms.example") }

    @Test fun readsInvitesAndRooms() {
        assertEquals(RoomLink.Invite(token), RoomLink.parse("https://app.rooms.example/join/#roomInvite=$token"))
        // The room path is decoded and normalised, "My%20Room" becoming "myroom".
        assertEquals(RoomLink.Join("myroom"), RoomLink.parse("https://app.rooms.example/room/My%20Room"))
    }

    @Test fun refusesForeignHostsCleartextAndBadTokens() {
        assertNull(RoomLink.parse("https://evil.example/room/abc"))
        assertNull(RoomLink.parse("http://app.rooms.example/room/abc"))
        // Plain http is accepted only for hosts passed in the second argument.
        assertEquals(RoomLink.Join("abc"), RoomLink.parse("http://localhost/room/abc", setOf("localhost")))
        assertNull(RoomLink.parse("https://app.rooms.example/join#roomInvite=short"))
        // A token that cannot be percent-decoded gives null.
        assertNull(RoomLink.inviteToken("roomInvite=%zz"))
    }

    @Test fun normalisesRoomIds() {
        // Lowercased, punctuation dropped and dash runs collapsed, so " Movie -- Night! " gives
        // "movie-night"; only dashes gives null, and so does this 41-character id.
        assertEquals("movie-night", RoomLink.normaliseRoomId("  Movie -- Night! "))
        assertNull(RoomLink.normaliseRoomId("---"))
        assertNull(RoomLink.normaliseRoomId("a".repeat(39) + "-b"))
    }
}
