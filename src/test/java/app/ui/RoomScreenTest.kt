/*
 * Runs the signed-in app's room screens under Robolectric against a local server, while Bob's
 * client acts on the same room directly through his Rooms object: open, chat, setSource and host
 * intents. Each test sets or reaches a RoomRoute on the session's navigator, renders it with show,
 * then waits on the view's texts with settle before acting or asserting. Bob's side changes are
 * checked from ann's screen, and ann's from Bob's chat state. stopRooms runs after every test so
 * started activities close and both members leave before the server goes down.
 */
package app.ui

import actions.PlaybackAction
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import app.actions.RoomActions
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.PlayerLauncher
import app.gate.LocalAppSession
import app.gate.ResultHandler
import app.gate.ViewModelHolder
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.PlaybackTarget
import app.gate.room
import server.RoomHub
import server.Server
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.SourceContent
import tv.dorvonor.core.room.SourceOffer
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest
import tv.dorvonor.mobile.settle

/** The room screens of profile "ann" on the app's own core, with a second member, Bob, on a core of his own. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {
    /**
     * Started while the test instance is built, so each test gets its own server before the app
     * driver and cores are created.
     */
    private val server = Server().start(StartTest.port)
    private val app = AppDriver(StartTest.base)
    private val activity = app.controller.get()
    private val core = Dorvonor.get(activity, "phone")
    /**
     * Built once per test instance; show and roomId both read its navigator, so every screen in a
     * test shares one route.
     */
    private val session = annSession(activity, core)
    /**
     * Bob's Rooms comes from a separate Dorvonor core, so his membership, chat and unread count
     * are kept apart from ann's core.rooms.
     */
    private val bob: Rooms = Dorvonor(StartTest.base).rooms

    /**
     * Closes activities first, then signs both members out, and stops the server last so the
     * sign-outs can still reach it.
     */
    @After fun stop() = stopRooms(app, bob, core, server)

    /** The signed-in app's room screens (the room, an invite's) and its link effect, on a view of their own over the app's activity. */
    private fun show(): l2.j1_2 = l2.j1_2(activity).apply {
        setContent {
            CompositionLocalProvider(LocalAppSession provides session, LocalRoomStore provides activity.permissionHolder) {
                RoomLinkEffect(session)
                // The route is read from the navigator inside the content lambda; in the invite
                // test the view follows the navigator to the room after show has already run.
                RoomRouteScreen(session, session.navigator.current)
            }
        }
    }

    /**
     * Throws ClassCastException if the current route is not a RoomRoute, so it is only called
     * after a settle has seen the room.
     */
    private fun roomId() = (session.navigator.current as RoomRoute).roomId

    @Test fun watchTogetherOpensTheRoomWhereBothMembersChat() {
        // The action is built and invoked at once; the test relies only on it leaving the
        // navigator on a RoomRoute, which the next line waits for.
        PlaybackAction(session.navigator, PlaybackTarget("movie", "t-glass", "Glass Orchard", null, null, emptyList()), 2)()
        app.settle { session.navigator.current is RoomRoute }
        val view = show()
        // Waiting for ann's name ensures the room exists with her in it before Bob opens it by id.
        view.settle { "ann" in it }
        bob.open(roomId(), "Bob")
        // The member line lists ann first because she was in the room before Bob; in the next test
        // Bob opens first and it reads "Bob · ann". settle returns the texts it matched, so the
        // title is checked on that same frame.
        assertTrue("Glass Orchard" in view.settle { "ann \u00b7 Bob" in it })
        bob.chat!!.send("hi from bob", "Bob" to "#fff")
        view.settle { "Bob: hi from bob" in it }
        view.tap("Say something")
        view.type("hello bob")
        view.tap("Send")
        // Waits on Bob's side for ann's message before her view is read, so both chat lines are in
        // place.
        app.settle { bob.chat!!.state.messages.any { it.text == "hello bob" } }
        // settle(500) returns the texts after a fixed wait; filtering on ": " keeps only chat
        // lines, which appear in send order.
        assertEquals(listOf("Bob: hi from bob", "ann: hello bob"), view.settle(500).filter { ": " in it })
        // One unread for Bob: ann's message counts, the one he sent himself does not.
        assertEquals(1, bob.chat!!.state.unread)
    }

    @Test fun thePlayerFollowsTheHostsClockAndShowsTheRoomPanel() {
        session.navigator.open(RoomRoute("film-night"))
        val host = bob.also { it.open("film-night", "Bob") }
        val view = show()
        view.settle { "Bob \u00b7 ann" in it }
        // The offer's URL is the test server's /stream path, so the player gets a stream it can
        // reach.
        host.session!!.setSource(SourceOffer(SourceContent("movie", "t-glass", "Glass Orchard"), "c1", StartTest.base + "/stream", null))
        view.settle { "Glass Orchard" in it }
        view.tap("Watch")
        app.follow()
        // The last started activity is taken as the player; the cast fails if Watch started
        // anything else.
        val player = app.activities.last().get() as PlayerActivity
        // Host intents are sent only once the player has its stream URL.
        app.settle { player.host.streamUrl != null }
        // Bob hosts: he plays from 1:00, then pauses at 1:30, and the player follows.
        host.session!!.intent(true, 60.0)
        // Playing leaves a window of 59 to 63 s because the clock keeps running after the 60 s
        // start; the paused check below can be tight at 89.5 to 90.5.
        app.settle { player.host.playing && player.host.positionSec in 59.0..63.0 }
        host.session!!.intent(false, 90.0)
        app.settle { !player.host.playing && player.host.positionSec in 89.5..90.5 }
        assertEquals(90.0, player.host.positionSec, 0.5)
        host.chat!!.send("pause for snacks", "Bob" to "#fff")
        // The chat is read from the app's texts after opening its panel in the player, not from
        // the room view.
        app.step("tap Chat")
        assertTrue("Bob: pause for snacks" in app.settle { "Bob: pause for snacks" in it })
    }

    @Test fun anInviteLinkOpensItsRoomAndAnUnknownOneSaysSo() {
        bob.open("film-night", "Bob")
        // The invite is minted only after Bob's session has the room, so the token names a live
        // room.
        app.settle { bob.session!!.state.room != null }
        val token = server.rooms.invite("film-night")
        val view = show()
        // A fresh ViewModelHolder handles the link; a token unknown to the server should bring up
        // the expired-or-unknown message.
        ViewModelHolder().handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(StartTest.base + "/join#roomInvite=nope-nope-nope-nope")))
        assertTrue("This invite link has expired or is not known." in view.settle { "This invite link has expired or is not known." in it })
        // Going back leaves the error screen so the real link navigates from a clean route.
        session.navigator.back()
        ViewModelHolder().handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(StartTest.base + "/join#roomInvite=$token")))
        view.settle { "Bob \u00b7 ann" in it }
        assertEquals(RoomRoute("film-night"), session.navigator.current)
    }

    @Test fun inviteSharesTheRoomsLinkThroughTheChooser() {
        session.navigator.open(RoomRoute("film-night"))
        val view = show()
        view.settle { "Mic off" in it }
        view.tap("Invite")
        view.tap("Share room link")
        // The share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue("film-night" in send.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test fun tooManyMessagesShowTheRateLimit() {
        session.navigator.open(RoomRoute("film-night"))
        val view = show()
        view.settle { "Mic off" in it }
        // One message over RoomHub.CHAT_MAX, sent through the room service directly rather than
        // the UI, trips the limit.
        repeat(RoomHub.CHAT_MAX + 1) { session.services.room.send("spam $it") }
        assertTrue("Slow down: too many messages." in view.settle { "Slow down: too many messages." in it })
    }

    @Test fun theMicAsksItsPermissionAndOpensOnceGranted() {
        session.navigator.open(RoomRoute("film-night"))
        val view = show()
        view.settle { "Mic off" in it }
        view.tap("Mic off")
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Robolectric does not answer permission requests, so the grant is fed to the activity by
        // hand.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue("Mic on" in view.settle { "Mic on" in it })
    }
}

/** Profile "ann"'s session on the app's own [core], as the signed-in app builds it. */
fun annSession(activity: app.gate.AppActivity, core: Dorvonor) = ResultHandler(
    Navigator(HomeRoute.INSTANCE),
    AppState(ServiceCall(core, Dispatchers.IO, 12), CatalogueRepository(core, ScopeOwner(Dispatchers.IO)), PlayerLauncher(activity, "phone"),
        RoomActions(core, Dispatchers.IO), Store(core, Dispatchers.IO, 0), ScopeRef(), ServiceCall(core, Dispatchers.IO, 13)),
    Profile("p1", "ann", null, null, 0, null, false, true, 0), GlobalScope,
)

/** Closes the activities the app started, signs both members out of their rooms and stops [server]. */
fun stopRooms(app: AppDriver, bob: Rooms, core: Dorvonor, server: Server) {
    // drop(1) keeps the driver's first activity; the others are torn down newest first.
    app.activities.drop(1).reversed().forEach { it.pause().stop().destroy() }
    bob.signOut()
    core.rooms.signOut()
    // Gives both sign-outs time to reach the server before it stops.
    Thread.sleep(300)
    server.stop()
}
