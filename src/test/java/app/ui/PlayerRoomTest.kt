/*
 * Makes the app's player the host of a managed room while a second client, bob, joins from a
 * separate Dorvonor instance. The test registers a release for Glass Orchard on the server and
 * starts playback into a room route. It composes the room screen on the app's activity and taps
 * Watch. It then waits on bob's room state, first for the shared release and then for the clock,
 * which follows the host's play and pause. Finally it hands the player a rejected source-pin
 * answer directly and checks the notice on screen.
 */
package app.ui

import actions.PlaybackAction
import androidx.compose.runtime.CompositionLocalProvider
import app.actions.RoomActions
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.PlayerLauncher
import app.gate.LocalAppSession
import app.gate.ResultHandler
import app.navigation.Navigator
import app.scope.ScopeRef
import app.state.AppState
import app.store.Store
import constants.HomeRoute
import constants.RoomRoute
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playback.PlaybackTarget
import server.Server
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.RoomWire
import tv.dorvonor.core.room.SourceContent
import tv.dorvonor.core.room.SourcePinWatcher
import org.json.JSONObject
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest
import tv.dorvonor.mobile.settle

/** The player as a managed room's host: its pick of what it plays, and the pick's answer. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlayerRoomTest {
    private val server = Server(true).start(StartTest.port)
    private val app = AppDriver(StartTest.base)
    private val activity = app.controller.get()
    private val core = Dorvonor.get(activity, "phone")
    private val session = annSession(activity, core)
    /**
     * A second client on the same server, used as the other room member.
     */
    private val bob: Rooms = Dorvonor(StartTest.base).rooms

    @After fun stop() = stopRooms(app, bob, core, server)

    @Test fun theHostsPickBecomesTheRoomsReleaseItsPauseReachesTheOtherAndARefusedPickShowsItsNotice() {
        // The key pairs the type and the title id. The entry gives the release id, a duration in
        // seconds and the content JSON for that title.
        server.rooms.releases["movie:t-glass"] = JSONObject().put("releaseId", "rel-glass").put("durationSec", 5700)
            .put("content", RoomWire.contentJson(SourceContent("movie", "t-glass", "Glass Orchard")))
        PlaybackAction(session.navigator, PlaybackTarget("movie", "t-glass", "Glass Orchard", null, null, emptyList()), 2)()
        // Playback leads to a room route, whose roomId bob uses below.
        app.settle { session.navigator.current is RoomRoute }
        // Composes the room screen outside the activity's own content, with session provided as
        // LocalAppSession.
        val view = l2.j1_2(activity).apply {
            setContent { CompositionLocalProvider(LocalAppSession provides session) { RoomRouteScreen(session, session.navigator.current) } }
        }
        view.settle { "ann" in it }
        bob.open((session.navigator.current as RoomRoute).roomId, "Bob")
        view.tap("Watch")
        app.follow()
        // After following the Watch tap, the newest activity is taken as the player.
        val player = app.activities.last().get() as PlayerActivity
        app.settle { bob.session!!.state.room?.sharedRelease?.releaseId == "rel-glass" }
        assertEquals("rel-glass", bob.session!!.state.room?.sharedRelease?.releaseId)
        // The host's play goes to the room's clock, and its pause reaches Bob.
        app.settle { bob.session!!.state.room?.clock?.rate == 1.0 }
        player.host.togglePlay()
        app.settle { bob.session!!.state.room?.clock?.rate == 0.0 }
        // The tolerance is 0.0, so the rate must be exactly 0.0.
        assertEquals(0.0, bob.session!!.state.room!!.clock!!.rate, 0.0)
        val room = bob.session!!.state.room!!
        // The rejected answer carries bob's current room state and is passed straight to the
        // player's handler.
        PlayerActivity.handleSourcePinAnswer(player, player.room!!.session!!, SourcePinWatcher.Answer(SourcePinWatcher.Outcome.REJECTED, room))
        assertTrue("The room kept its source." in app.settle { "The room kept its source." in it })
    }
}
