/*
 * Drives the activity's lifecycle through Robolectric's controller against a test server with dev
 * hosts allowed. Stopping leaves a room call and starting rejoins it. Resuming redials a dropped
 * room socket and reads the low-end settings again. A new VIEW intent is routed, and memory trims
 * empty the image cache at low but not moderate pressure. until polls a condition every 10 ms and
 * fails once its time is up.
 */
package app.gate

import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.image.ImageLoaderCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.call.CallPhase
import tv.dorvonor.core.room.SocketStatus
import tv.dorvonor.core.ui.LowEnd
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

/** The activity's lifecycle: rooms told of start and stop, the socket woken on resume, new links routed, the image cache trimmed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppActivityTest {
    private val server = Server().start(StartTest.port)
    private val app = run {
        // Set before AppDriver is built, so it is in place when the app starts.
        System.setProperty(Backend.DEV_HOSTS, "true")
        AppDriver(StartTest.base).also { it.settle { "Create an account" in it } }
    }
    /**
     * A getter, so each use reads rooms from the current activity.
     */
    private val rooms get() = app.controller.get().dorvonor.rooms

    @After fun stop() {
        // Rooms sign out while the server still answers, before it stops.
        rooms.signOut()
        server.stop()
    }

    private fun until(what: String, ms: Long = 5000, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!ok()) {
            // fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    @Test fun stoppedTheCallIsLeftAndStartedAgainTakenUp() {
        // The activities of earlier tests in this process still count as started: only this one may.
        repeat(50) { rooms.started(false) }
        rooms.started(true)
        rooms.open("life-room", "Ann")
        until("in the room") { rooms.session?.state?.room != null }
        rooms.call!!.join(tv = false, mic = true, cam = false)
        until("in the call") { rooms.call!!.snapshot.phase == CallPhase.IN }
        // Pausing and then stopping puts the activity in the background.
        app.controller.pause().stop()
        until("left in the background") { rooms.call!!.snapshot.phase == CallPhase.IDLE }
        app.controller.start()
        until("back in the call") { rooms.call!!.snapshot.phase == CallPhase.IN }
    }

    @Test fun resumedTheRoomSocketRedialsAtOnceAndLowEndIsReadAgain() {
        rooms.open("wake-room", "Ann")
        val socket = rooms.socket!!
        until("open") { socket.status == SocketStatus.OPEN }
        server.rooms.drop(socket.memberId)
        until("dropped") { socket.status == SocketStatus.RECONNECTING }
        // The setting changes before resume, and reducedMotion is still false, so the later check
        // shows the resume read it again.
        Settings.Global.putFloat(app.controller.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        assertFalse((app.controller.get().lowEndState.value as LowEnd).reducedMotion)
        app.controller.pause().resume()
        // Unwoken, the first redial waits 250 ms at least.
        until("redialled", 200) { socket.status == SocketStatus.OPEN }
        assertTrue((app.controller.get().lowEndState.value as LowEnd).reducedMotion)
    }

    @Test fun aNewLinkIsRouted() {
        // newIntent hands the link to the running activity, which must then show the reset card.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${StartTest.base}/reset-password?token=abc")))
        assertTrue("Choose a new password" in app.settle { "Choose a new password" in it })
    }

    @Test fun lowMemoryEmptiesTheImageCache() {
        val cache = ImageLoaderCache.loader!!.c()!!
        cache["poster"] = "image"
        app.controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE)
        // A moderate trim keeps the entry; a low one empties the cache.
        assertEquals("image", cache["poster"])
        app.controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertNull(cache["poster"])
    }
}
