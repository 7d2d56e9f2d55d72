/*
 * End-to-end tests of the player against a local Server, run through AppDriver. The first test
 * plays and stops, then reads continue-watching from what was reported. The second shows the next
 * episode offered near the end and then started. The third seeks, switches subtitles and shifts
 * them, then changes episode. The fourth shows a failing stream and a resume prompt. play() starts
 * playback through PlaybackAction and follows into the PlayerActivity. Progress reports collect in
 * server.details.progress under the profile id "p1".
 */
package app.player

import app.ui.annSession
import actions.PlaybackAction
import app.actions.RoomActions
import app.browse.CatalogViewModel
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.PlayerLauncher
import app.feed.NavigationAction
import app.gate.ResultHandler
import app.navigation.Navigator
import app.scope.ScopeRef
import app.state.AppState
import app.store.Store
import constants.HomeRoute
import constants.TitleRoute
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playback.PlaybackTarget
import server.Server
import tv.dorvonor.core.net.Episode
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.play.PlayerPhase
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    // The app keeps the backend it was first given: one port for the run.
    private val server = Server().start(StartTest.port)
    /**
     * Every test instance builds the app on the same base URL as the server.
     */
    private val app = AppDriver(StartTest.base)
    private val core = Dorvonor(StartTest.base)
    /**
     * Harbour Lights has one season of three episodes, numbered from 1.
     */
    private val harbour = listOf(Season(1, listOf(Episode(1, 1, "Low Tide"), Episode(1, 2, "The Ferry"), Episode(1, 3, "Fog Bell"))))

    /** Profile p1's session in the app, its player launcher over MainActivity. */
    private val session = annSession(app.controller.get(), core)

    @After fun stop() {
        // The players stop, reporting where they stopped, before the server does.
        app.activities.drop(1).reversed().forEach { it.pause().stop().destroy() }
        Thread.sleep(300)
        server.stop()
    }

    /** Taps Play on the title's detail and follows the player it starts. */
    private fun play(type: String, id: String, name: String, season: Int? = null, episode: Int? = null): PlayerActivity {
        // Movies, with no season, get an empty episode list; a series gets the harbour episodes
        // whatever its id.
        PlaybackAction(session.navigator, PlaybackTarget(type, id, name, season, episode, if (season == null) emptyList() else harbour), 1)()
        app.follow()
        // The started player is the newest activity the driver followed.
        return app.activities.last().get() as PlayerActivity
    }

    @Test fun playStartsThePlayerAndWhereItStopsFeedsContinueWatching() {
        val player = play("series", "t-harbour", "Harbour Lights", 1, 2)
        // The test waits until at least 1.5 s has played.
        app.settle { player.host.ui.positionMs >= 1500 }
        assertEquals(PlayerPhase.PLAYING, player.host.ui.phase)
        // The subline reads season and episode, a middle dot, then the episode name.
        assertEquals("S1 E2 \u00b7 The Ferry", player.host.ui.subline)
        // Back finishes the player, which reports its position; the next wait is for that report
        // to reach the server.
        app.step("back")
        assertTrue(player.isFinishing)
        app.settle { server.details.progress["p1"] != null }
        // A fresh CatalogViewModel reads continue-watching from the server as the app would.
        val model = CatalogViewModel(CatalogueRepository(core, ScopeOwner(Dispatchers.IO)), "p1", GlobalScope)
        runBlocking { model.loadContinue() }
        // single() fails unless exactly one item is being watched.
        val watching = model.continueItems.value.single()
        assertEquals("Harbour Lights" to "S1 E2", watching.title.item.name to watching.seasonEpisodeLabel())
        assertTrue(watching.progress.position >= 1500)
        // Its card opens the title, then plays the episode from there.
        NavigationAction(0, session, watching)()
        assertEquals(TitleRoute("series", "t-harbour"), session.navigator.current)
        // The intent asks for season 1, episode 2, for profile p1.
        val again = app.follow().single()
        assertEquals(listOf<Any?>(1, 2, "p1"), listOf(again.getIntExtra("season", 0), again.getIntExtra("episode", 0), again.getStringExtra("tv.dorvonor.play.profile")))
        // The prefix matches any resume time whose text begins 0:0, such as 0:02.
        assertTrue(app.settle { it.any { text -> text.startsWith("Resume from 0:0") } }.isNotEmpty())
    }

    @Test fun nearItsEndAnEpisodeOffersTheNextWhichStartsWhenItEnds() {
        val player = play("series", "t-harbour", "Harbour Lights", 1, 2)
        app.settle { player.host.ui.phase == PlayerPhase.PLAYING }
        // The episode runs 2,520,000 ms (42 minutes), so this seek lands 3 s before its end.
        player.host.seekTo(2_520_000L - 3_000)
        // The Up next card names the next episode, followed by a middle dot and more text.
        assertTrue(app.settle { "Up next" in it }.any { it.startsWith("S1 E3 \u00b7 Fog Bell \u00b7 ") })
        app.settle { player.host.ui.subline.startsWith("S1 E3") && player.host.ui.phase == PlayerPhase.PLAYING }
        assertEquals("S1 E3 \u00b7 Fog Bell", player.host.ui.subline)
        // Episode 2 was reported finished when episode 3 took over.
        assertTrue(server.details.progress["p1"]!!.any { it.getInt("episode") == 2 && it.getBoolean("finished") })
    }

    @Test fun theControlsSeekSwitchTracksAndEpisodesAndShiftTheSubtitles() {
        val player = play("series", "t-harbour", "Harbour Lights", 1, 2)
        app.settle { player.host.ui.phase == PlayerPhase.PLAYING }
        // The progress bar's middle is half the episode's 42 minutes.
        app.step("tap Position")
        assertTrue(player.host.ui.positionMs in 1_260_000L..1_265_000L)
        // Seeking back 10 s gives 1,250,000 ms to 1,255,000 ms.
        player.host.seekBy(-10_000)
        assertTrue(player.host.ui.positionMs in 1_250_000L..1_255_000L)
        app.step("tap Subtitles")
        app.step("tap Español")
        // One tap of Later shifts the subtitles by 100 ms, and the shift is saved in
        // PlayerOptions.
        app.step("tap Later")
        // The second subtitle track, Español, is the one selected.
        assertEquals(listOf(false, true), player.host.ui.subtitles.map { it.selected })
        assertEquals(100L, PlayerOptions.read(player).subtitleOffsetMs)
        // Back closes the subtitle panel, so the Episodes button shows again.
        app.step("back")
        app.step("tap Episodes")
        app.step("tap S1 E3 Fog Bell")
        app.settle { player.host.ui.phase == PlayerPhase.PLAYING }
        assertEquals("S1 E3 \u00b7 Fog Bell", player.host.ui.subline)
        // S1 E2 was left at its place when S1 E3 started.
        val left = server.details.progress["p1"]!!.last { it.getInt("episode") == 2 }
        assertTrue(left.getLong("position") >= 1_250_000L)
    }

    @Test fun aFailingStreamShowsItsErrorAndAPartWatchedTitleAsksWhereToStart() {
        val failing = play("movie", "t-paper", "Paper Comets")
        // The error screen shows its message together with a Try again button.
        assertTrue(app.settle { "This title can't be played right now." in it }.contains("Try again"))
        assertEquals(PlayerPhase.ERROR, failing.host.ui.phase)
        app.step("back")
        // The seeded progress puts p1 at 600,000 ms, which is 10:00, into The Lantern Keeper.
        server.details.watched("p1", "movie", "t-lantern", null, null, 600_000, false, 1)
        val player = play("movie", "t-lantern", "The Lantern Keeper")
        app.settle { "Resume from 10:00" in it }
        app.step("tap Resume from 10:00")
        app.settle { player.host.ui.phase == PlayerPhase.PLAYING }
        // Resuming starts playback at or after the seeded 10 minutes.
        assertTrue(player.host.ui.positionMs >= 600_000)
    }
}
