/*
 * Runs rooms end to end against the test server: pair opens two clients on one room, and the tests
 * cover host hand-over on leave, following the host's source and playback through the shared
 * clock, reconnecting after a dropped socket, starting over when the server forgets a member, room
 * ids and invites, and dials that end for good. Every check waits with until on state that changes
 * as server messages arrive.
 */
package tv.dorvonor.core.room

import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.ApiError

class RoomsTest : ServerCase() {
    /**
     * Ann is waited for before Bob opens, then both must see two members.
     */
    private fun pair(): Pair<Rooms, Rooms> {
        val a = client().apply { open("film-night", "Ann") }
        // Ann is in first, so she is the host.
        until("Ann in") { a.session!!.state.room != null }
        val b = client().apply { open("film-night", "Bob") }
        until("both members") { listOf(a, b).all { it.session!!.state.room?.members?.size == 2 } }
        return a to b
    }

    @Test fun openShowsBothMembersAndTheHost() {
        val (a, b) = pair()
        assertTrue(a.session!!.state.isHost)
        assertFalse(b.session!!.state.isHost)
        assertEquals(setOf("Ann", "Bob"), b.session!!.state.room!!.members.map { it.name }.toSet())
        // The room's hostId is the member id Ann's socket was given.
        assertEquals(a.socket!!.memberId, b.session!!.state.room!!.hostId)
    }

    @Test fun leaveHandsTheHostOnAndSignOutCloses() {
        val (a, b) = pair()
        val socket = a.socket!!
        // Leaving drops Ann from Bob's list and passes the host to Bob; sign-out then closes the
        // socket and clears the session.
        a.leave()
        until("the leave") { b.session!!.state.room!!.members.size == 1 }
        until("the host moves") { b.session!!.state.isHost }
        a.signOut()
        until("closed") { socket.status == SocketStatus.CLOSED }
        assertNull(a.session)
    }

    @Test fun theHostsSourceAndPlaybackAreFollowed() {
        // The server's clock runs 60 s apart from local time, so serverNow must use the offset
        // each socket measures.
        server.rooms.skewMs = 60_000
        val (a, b) = pair()
        val host = a.session!!
        val member = b.session!!
        host.setSource(SourceOffer(SourceContent("movie", "tt1"), "c1", "https://v.example/1.m3u8", "hd"))
        // The host's own view must also show the source epoch raised to 1.
        until("the source") { member.state.room?.source?.candidateUrl == "https://v.example/1.m3u8" && host.state.room?.sourceEpoch == 1L }
        until("server clock samples") { a.socket!!.offsetMs() != null && b.socket!!.offsetMs() != null }
        assertTrue(abs(b.socket!!.serverNow() - server.rooms.now()) < 1_000)

        // Sends a host intent, waits for a clock with a higher seq to reach the member, then asks
        // steer what to do for the player's sample at nowMs.
        fun follow(playing: Boolean, at: Double, seen: MediaSample, nowMs: Long): Steer {
            val seq = member.state.room?.clock?.seq ?: 0UL
            assertTrue(host.intent(playing, at))
            until("the clock") { (member.state.room?.clock?.seq ?: 0UL) > seq }
            return member.steer(seen, nowMs)!!
        }
        // From a stopped player at 0 s the member is told to seek to about 10 s and play.
        val start = follow(true, 10.0, MediaSample(0.0, false), 0)
        assertEquals(10.0, start.seekTo!!, 1.0)
        assertTrue(start.play)
        // Already paused at 30 s, where the host paused, the member only pauses, with no seek.
        val pause = follow(false, 30.0, MediaSample(30.0, true), 10_000)
        assertTrue(pause.pause)
        assertNull(pause.seekTo)
        // Playing at 100 s while the player sits paused at 30 s needs a seek to about 100 s.
        assertEquals(100.0, follow(true, 100.0, MediaSample(30.0, true), 20_000).seekTo!!, 1.0)
    }

    @Test fun reconnectsWithBackoffAndResumes() {
        val (a, b) = pair()
        val id = a.socket!!.memberId
        val seen = mutableListOf<SocketStatus>()
        a.socket!!.onStatus { seen += it }
        val droppedAt = System.currentTimeMillis()
        // The server cuts Ann's socket; a chat sent while reconnecting is held and delivered once
        // the socket reopens.
        server.rooms.drop(id)
        until("reconnecting") { SocketStatus.RECONNECTING in seen }
        a.chat!!.send("back again", "Ann" to "#fff")
        until("open again") { a.socket!!.status == SocketStatus.OPEN }
        // The reconnect takes at least half of RECONNECT_BASE_MS.
        assertTrue(System.currentTimeMillis() - droppedAt >= RoomSocket.RECONNECT_BASE_MS / 2)
        // The same member id is resumed, so Bob still sees two members.
        assertEquals(id, a.socket!!.memberId)
        until("the queued chat") { b.chat!!.state.messages.any { it.text == "back again" && it.memberId == id } }
        assertEquals(2, b.session!!.state.room!!.members.size)
    }

    @Test fun aForgottenMemberStartsAfresh() {
        // With no grace period the server forgets Ann at once, so her reconnect gets a new member
        // id and rejoins, and fatal stays empty.
        server.rooms.graceMs = 0
        val (a, b) = pair()
        val id = a.socket!!.memberId
        server.rooms.drop(id)
        until("a new member") { a.socket!!.memberId != id && a.socket!!.status == SocketStatus.OPEN }
        until("rejoined") { b.session!!.state.room!!.members.map { it.id }.toSet() == setOf(a.socket!!.memberId, b.socket!!.memberId) }
        assertEquals("", a.socket!!.fatal)
    }

    @Test fun newRoomIdsAndInvitesNameRooms() {
        val rooms = client()
        val id = rooms.newRoomId()
        // A generated id is already normalised, and two calls give different ids.
        assertEquals(id, RoomLink.normaliseRoomId(id))
        assertNotEquals(id, rooms.newRoomId())
        assertEquals(RoomLink.Join(id), RoomLink.parse(rooms.link(id), setOf("localhost")))
        // An invite made for the room redeems to its id; an unknown token fails with 404 and
        // "invite-invalid".
        assertEquals("film-night", rooms.redeem(server.rooms.invite("film-night")))
        val e = assertThrows(ApiError::class.java) { rooms.redeem("no-such-token-000") }
        assertEquals(404 to "invite-invalid", e.status to e.code)
    }

    @Test fun dialsThatCannotSucceedEndForGood() {
        // With dev hosts off, the test server's cleartext URL is refused and the socket ends
        // closed.
        System.setProperty(Backend.DEV_HOSTS, "false")
        val refused = client().apply { open("film-night", "Ann") }
        until("refused") { refused.socket!!.status == SocketStatus.CLOSED }
        assertEquals("cleartext-refused", refused.session!!.state.notice)
        System.setProperty(Backend.DEV_HOSTS, "true")
        // Protocol 2 does not match this unmanaged server, so the socket closes with fatal
        // "protocol-mismatch" and the session shows CLOSE_PROTOCOL.
        val stale = client(protocol = 2).apply { open("film-night", "Ann") }
        until("mismatch") { stale.socket!!.status == SocketStatus.CLOSED }
        assertEquals("protocol-mismatch", stale.socket!!.fatal)
        assertEquals(RoomSocket.CLOSE_PROTOCOL, stale.session!!.state.notice)
    }
}
