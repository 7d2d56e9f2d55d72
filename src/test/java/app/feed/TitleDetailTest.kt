/*
 * Tests title details: which episode Play targets as watch history changes, the toast for a
 * part-watched title, the default and kept season, and the share and trailer intents. load builds
 * a MediaViewModel on a test server and returns once loading is done, so title() can cast
 * selectedItem to ReadyState. History is written straight into the server with details.watched,
 * and each check loads a fresh model so it reads the newest history.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import actions.ShareTitleAction
import app.browse.MediaViewModel
import app.browse.ReadyState
import app.detail.SeasonSelectAction
import app.dorvonor.actions.CatalogueRepository
import app.feed.NavigationAction
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Server
import tv.dorvonor.core.net.Title
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
class TitleDetailTest {
    // The app keeps the backend it was first given: one port for the run.
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    /**
     * runBlocking waits for coroutines launched in its scope, so the model's loading, given this
     * scope, has finished when load returns.
     */
    private fun load(type: String, id: String) = runBlocking {
        MediaViewModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", type, id, this).also { it.load() }
    }

    private fun MediaViewModel.title() = (selectedItem.value as ReadyState).title

    /**
     * Pairs the play target's season and episode; a movie's target has neither, so it yields null
     * to null.
     */
    private fun playsFrom(model: MediaViewModel) = playTarget(model, model.title())?.let { it.season to it.episode }

    @Test fun aSeriesResumesTheEpisodeInProgressElseTheNextAfterTheLastFinishedElseTheFirst() {
        // Nothing watched: the first episode of the first regular season (specials, season 0, come last).
        assertEquals(1 to 1, playsFrom(load("series", "t-harbour")))
        // The last finished was S1E3: the next is S2E1.
        server.details.watched("p1", "series", "t-harbour", 1, 3, 0, true, 100)
        assertEquals(2 to 1, playsFrom(load("series", "t-harbour")))
        // An episode in progress since then wins.
        server.details.watched("p1", "series", "t-harbour", 1, 2, 60_000, false, 200)
        assertEquals(1 to 2, playsFrom(load("series", "t-harbour")))
        // After the last regular episode it starts again at the first, not in the specials.
        server.details.watched("p1", "series", "t-harbour", 2, 2, 0, true, 300)
        assertEquals(1 to 1, playsFrom(load("series", "t-harbour")))
        // A movie plays from the start.
        assertEquals(null to null, playsFrom(load("movie", "t-lantern")))
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun aPartWatchedTitleToastsWhereItStoppedAndAnUnwatchedOneNothing() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        // Ann's profile stopped in the middle of Harbour Lights' S1 E1.
        val ann = Dorvonor.get(app.controller.get(), "").account.profiles().single().id
        server.details.watched(ann, "series", "t-harbour", 1, 1, 1_260_000, false, 1)
        app.settle { "Search" in it }
        for (step in "tap Search;tap Search titles;type our".split(';')) app.step(step)
        app.settle { "Harbour Lights" in it }
        app.step("tap Harbour Lights")
        // Waits for any toast; the stop position of 1,260,000 ms is 21 minutes, shown as 21:00.
        app.settle { ShadowToast.shownToastCount() > 0 }
        assertEquals("21:00", ShadowToast.getTextOfLatestToast())
        for (step in "back;tap Search titles;type our".split(';')) app.step(step)
        app.settle { "Violet Hour Express" in it }
        app.step("tap Violet Hour Express")
        // settle(2000) waits a set time; the toast count must still be 1, so the unwatched title
        // added none.
        assertTrue("Play" in app.settle(2000))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test fun theFirstRegularSeasonShowsUntilAnotherIsPicked() {
        val model = load("series", "t-harbour")
        // Seasons come as 1, 2, then 0 for specials, and the first regular one is selected.
        assertEquals(listOf(1, 2, 0), model.title().seasons.map { it.season })
        assertEquals(1, model.selectedSeason.value)
        SeasonSelectAction(model, 0)()
        assertEquals(0, model.selectedSeason.value)
        // A reload keeps the picked season.
        runBlocking { cb.j_2(model, null, 15).invoke(this) }
        assertEquals(0, model.selectedSeason.value)
    }

    @Test fun shareOffersTheTitleThroughTheChooserAndATrailerOpensItsVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = load("movie", "t-lantern").title()
        ShareTitleAction(null, activity, title, "Share The Lantern Keeper")()
        // Robolectric's shadow records the intents the activity started, and nextStartedActivity
        // takes the next one.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://app.streamroom.example/#/title/movie/t-lantern", send.getStringExtra(Intent.EXTRA_TEXT))
        // trailers[1] is the second trailer; its video link must be the data of the intent
        // started.
        NavigationAction(7, activity, title.trailers[1]).invoke()
        assertEquals("https://www.youtube.com/watch?v=lantern02", shadowOf(activity).nextStartedActivity.dataString)
    }
}
