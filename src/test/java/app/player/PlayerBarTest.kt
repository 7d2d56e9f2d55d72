/*
 * Drives a running PlayerActivity through its icon bar and gestures: mute, skip forward,
 * double-tap back, drag to seek, picture-in-picture and the sleep timer. PlaybackAction on ann's
 * session starts the player, and app.follow() moves the driver into it. The assertions read the
 * player's host state. The sleep timer is tested by calling host.tick with times in the future
 * instead of waiting. Teardown destroys the player activities before it stops the server.
 */
package app.player

import app.ui.annSession
import actions.PlaybackAction
import app.actions.RoomActions
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.PlayerLauncher
import app.gate.ResultHandler
import app.navigation.Navigator
import app.scope.ScopeRef
import app.state.AppState
import app.store.Store
import constants.HomeRoute
import coroutines.ScopeOwner
import android.content.pm.PackageManager
import androidx.compose.ui.input.pointer.PointerEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.PlaybackTarget
import server.Server
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.play.PlayerPhase
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

/** The player's icon bar (ScreenLambda kind 0), double tap, drag, picture-in-picture and sleep timer in the running player. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlayerBarTest {
    /**
     * The fields are built in order for each test, with the server started first.
     */
    private val server = Server().start(StartTest.port)
    private val app = AppDriver(StartTest.base)
    private val core = Dorvonor(StartTest.base)
    private val session = annSession(app.controller.get(), core)

    @After fun stop() {
        // drop(1) keeps the first activity. The rest are paused, stopped and destroyed newest
        // first.
        app.activities.drop(1).reversed().forEach { it.pause().stop().destroy() }
        // The pause gives the destroyed players time to report where they stopped before the
        // server goes away.
        Thread.sleep(300)
        server.stop()
    }

    @Test fun theBarMutesTapsAndDragsSeekAndTheSleepTimerPausesWhenItRunsOut() {
        // Robolectric's package manager reports picture-in-picture support, so the bar's
        // picture-in-picture button can enter that mode.
        shadowOf(app.controller.get().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        PlaybackAction(session.navigator, PlaybackTarget("movie", "t-lantern", "The Lantern Keeper", null, null, emptyList()), 1)()
        app.follow()
        val player = app.activities.last().get() as PlayerActivity
        // The test waits until the player is playing before it touches the bar.
        app.settle { player.host.ui.phase == PlayerPhase.PLAYING }
        app.step("tap Mute")
        assertTrue(player.host.ui.muted)
        assertTrue("Unmute" in app.settle(300))
        // Skip forward must bring the position to at least 10 s.
        app.step("tap Forward 10 seconds")
        assertTrue(player.host.ui.positionMs >= 10_000)
        // A double tap on the picture's left half seeks back 10 s.
        val at = player.host.ui.positionMs
        // The two taps land at 20% of the width, on the left half, 80 ms apart, so they count as a
        // double tap.
        repeat(2) {
            app.view.tap(app.view.width * 0.2f, app.view.height * 0.45f)
            Thread.sleep(80)
        }
        app.settle(300)
        assertTrue(player.host.ui.positionMs < at)
        // A drag a quarter of the way across seeks a quarter of the duration on.
        val (w, y, from) = Triple(app.view.width.toFloat(), app.view.height * 0.45f, player.host.ui.positionMs)
        // The drag starts at 30% and ends at 55% of the width, a span of 25%.
        listOf(PointerEventType.Press to 0.3f, PointerEventType.Move to 0.4f, PointerEventType.Move to 0.55f, PointerEventType.Release to 0.55f)
            .forEach { (type, x) -> app.view.pointer(type, w * x, y) }
        // The check asks only for a fifth of the duration beyond the start, which leaves room for
        // rounding.
        assertTrue(player.host.ui.positionMs >= from + player.host.ui.durationMs / 5)
        app.step("tap Picture in picture")
        assertTrue(player.isInPictureInPictureMode)
        app.step("tap Sleep timer")
        app.step("tap 15 minutes")
        assertTrue("Sleep in 15 min" in app.settle(300))
        // A minute short of the timer it plays on; once it runs out, playback pauses.
        val set = System.currentTimeMillis()
        // At 14 minutes, one minute short of the timer, playback goes on.
        player.host.tick(set + 14 * 60_000L)
        assertEquals(PlayerPhase.PLAYING, player.host.ui.phase)
        assertTrue("Unmute" in app.settle(300))
        // One second past 15 minutes, the timer has run out and playback pauses.
        player.host.tick(set + 15 * 60_000L + 1000)
        assertEquals(PlayerPhase.PAUSED, player.host.ui.phase)
        // The run-out timer also hides the controls (CoroutineTask's kind 1).
        assertTrue("Unmute" !in app.settle(300))
        // When the timer runs out, its minutes are reset to 0.
        assertEquals(0, player.host.ui.sleepMinutes)
    }
}
