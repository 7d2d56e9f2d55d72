/*
 * Runs two Rooms clients, Ann and Bob, in one room on ServerCase's server with WebRtcPlatform, and
 * checks what each side's call snapshot shows about the other. call() puts both in the room, joins
 * Ann and waits for her phase IN before Bob joins, then waits until each sees the other's tile
 * CONNECTED. Tiles are matched by the other client's selfId, so sessions must be open first. State
 * arrives asynchronously, so every check polls with until.
 */
package tv.dorvonor.core.call

import livekit.org.webrtc.Loopback
import livekit.org.webrtc.audio.JavaAudioDeviceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.ServerCase
import tv.dorvonor.core.ui.Dorvonor

/** Two clients in one room against stubs/server, calling over the WebRTC stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallTest : ServerCase() {
    /**
     * started(true) is set before open; the background test later flips it to false to leave the
     * call.
     */
    private fun client(name: String): Rooms = Dorvonor(server.baseUrl, WebRtcPlatform(RuntimeEnvironment.getApplication())).rooms
        .also { adopt(it); it.started(true); it.open("call-room", name) }

    /**
     * Throws if the session is null, so it is only used once the client has opened the room.
     */
    private val Rooms.me get() = session!!.state.selfId
    /** The tile [of] shows on [on], null when none. */
    private fun tile(on: Rooms, of: Rooms) = on.call!!.snapshot.tiles.firstOrNull { it.memberId == of.me }
    /**
     * False when no tile exists yet, so waits keep polling until one appears.
     */
    private fun sees(on: Rooms, of: Rooms, ok: (CallTile) -> Boolean) = tile(on, of)?.let(ok) == true

    /** Ann joins first, then Bob; both with mic and camera, until each sees the other connected. */
    private fun call(): Pair<Rooms, Rooms> {
        val a = client("Ann")
        val b = client("Bob")
        // Both members must be in the room before anyone joins the call.
        until("both members") { listOf(a, b).all { it.session!!.state.room?.members?.size == 2 } }
        a.call!!.join(tv = false, mic = true, cam = true)
        // Bob joins only after Ann is IN, so he enters a call that already has her.
        until("Ann in the call") { a.call!!.snapshot.phase == CallPhase.IN }
        b.call!!.join(tv = false, mic = true, cam = true)
        until("both connected") {
            sees(a, b) { it.status == TileStatus.CONNECTED } && sees(b, a) { it.status == TileStatus.CONNECTED }
        }
        return a to b
    }

    @Test fun joiningShowsTheOthersTileWithMicAndCamera() {
        val (a, b) = call()
        until("Bob's flags and video") { sees(a, b) { it.mic && it.cam && it.video != null } }
        val snap = a.call!!.snapshot
        // Ann's own tile comes first and Bob's second; othersInCall counts only Bob.
        assertEquals(listOf(true, false), snap.tiles.map { it.isSelf })
        assertEquals(1, snap.othersInCall)
    }

    @Test fun micAndCameraTurnOffAndOnForTheOther() {
        val (a, b) = call()
        b.call!!.setMic(false)
        b.call!!.setCam(false)
        // Turning the camera off also clears the tile's video.
        until("Bob off") { sees(a, b) { !it.mic && !it.cam && it.video == null } }
        b.call!!.setMic(true)
        b.call!!.setCam(true)
        until("Bob on") { sees(a, b) { it.mic && it.cam && it.video != null } }
    }

    @Test fun theOtherIsSeenSpeakingUntilMuted() {
        val a = client("Ann")
        val b = client("Bob")
        until("both members") { listOf(a, b).all { it.session!!.state.room?.members?.size == 2 } }
        a.call!!.join(tv = false, mic = true, cam = false)
        until("Ann in the call") { a.call!!.snapshot.phase == CallPhase.IN }
        // The newest audio device module is Ann's, since only she has joined the call at this
        // point.
        val annMic = JavaAudioDeviceModule.live.last()
        b.call!!.join(tv = false, mic = true, cam = false)
        until("connected") { sees(b, a) { it.status == TileStatus.CONNECTED } }
        annMic.record(ByteArray(960) { if (it % 2 == 0) 0x40 else 0x1F })   // 8000 of 32768
        // Speaking shows on Bob's tile of Ann and on Ann's own tile.
        until("Ann speaking, to both") { sees(b, a) { it.speaking } && sees(a, a) { it.speaking } }
        a.call!!.setMic(false)
        // Muting clears speaking along with the mic flag.
        until("Ann quiet") { sees(b, a) { !it.speaking && !it.mic } }
    }

    @Test fun inTheBackgroundTheCallIsLeftAndTakenUpAgain() {
        val (a, b) = call()
        // Ann mutes before going to the background so her return can show the flags were kept.
        a.call!!.setMic(false)
        // Leaving the foreground drops Ann from the call: her tile goes from Bob's view and her
        // phase returns to IDLE.
        a.started(false)
        until("Ann gone") { tile(b, a) == null && a.call!!.snapshot.phase == CallPhase.IDLE }
        a.started(true)
        // She comes back as she left: muted, camera on.
        until("Ann back") { sees(b, a) { it.status == TileStatus.CONNECTED && !it.mic && it.cam } }
    }

    @Test fun leavingSaysByeAndTheTileGoes() {
        val (a, b) = call()
        a.call!!.leave()
        // After leave, Bob counts no others in the call, while his own tile stays.
        until("Ann's tile gone") { tile(b, a) == null && b.call!!.snapshot.othersInCall == 0 }
        assertNotNull(tile(b, b))
    }

    @Test fun aBrokenLinkIsRenegotiated() {
        val (a, b) = call()
        // Nothing is called on the clients after the cut; the link is rebuilt by the call code
        // itself.
        Loopback.cut()
        until("interrupted") { sees(a, b) { it.status == TileStatus.INTERRUPTED } }
        until("connected again") { sees(a, b) { it.status == TileStatus.CONNECTED } && sees(b, a) { it.status == TileStatus.CONNECTED } }
    }
}
