/*
 * Robolectric tests of the catalogue screens: discover, search and a row's full list.
 * BrowseActivity reads its base URL, route and the app activity from companion fields, which
 * open() sets before building it. The activity then composes the matching screen with a session
 * built on the app's services. Tests drive the screen by text and check navigation on the
 * activity's navigator. One test calls the home loader directly inside runBlocking and waits for
 * the work it launched.
 */
package app.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.actions.DeviceActions
import app.actions.RoomActions
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.gate.LocalAppSession
import app.gate.ResultHandler
import app.scope.ScopeRef
import app.store.Store
import app.theme.AppTheme
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import theme.Look
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.core.ui.LowEnd
import tv.dorvonor.mobile.MainActivity
import tv.dorvonor.mobile.settle
import app.navigation.Navigator
import app.state.AppState
import catalog.CatalogScreenState
import constants.BrowseRoute
import constants.Route
import constants.RowListRoute
import constants.SearchRoute
import constants.TitleRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.net.Profile

/** Hosts one catalogue screen, [route], for a profile, on the app's services against [baseUrl]. */
class BrowseActivity : c.m_2() {
    /**
     * Built from the companion route when the activity is constructed, so route must be set before
     * buildActivity.
     */
    val navigator = Navigator(route)
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val core = Dorvonor(baseUrl)
        val io = Dispatchers.IO
        // Every service shares one Dorvonor client on the test server and Dispatchers.IO.
        // DeviceActions takes the companion app activity.
        val services = AppState(ServiceCall(core, io, 12), CatalogueRepository(core, ScopeOwner(io)), DeviceActions(app, ""), RoomActions(core, io), Store(core, io, 0), ScopeRef(), ServiceCall(core, io, 13))
        val screen: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            val session = remember { ResultHandler(navigator, services, Profile("p1", "ann", null, null, 0, null, false, true, 1), scope) }
            CompositionLocalProvider(LocalAppSession provides session) {
                // The screen is picked by the route's type, and the typed route is passed on to
                // it.
                when (val shown = route) {
                    is BrowseRoute -> DiscoverScreen(session, shown)
                    is SearchRoute -> SearchScreen(session, shown)
                    is RowListRoute -> RowListScreen(session, shown)
                }
            }
        }
        view = l2.j1_2(this)
        // Wraps the screen in the app theme with the Night look.
        view.setContent { AppTheme.Theme(Look.NIGHT, LowEnd(false, false, 256), screen as Function2<*, *, *>, u0.e0_2.of(androidx.compose.runtime.currentComposer), 0) }
        setContentView(view, d.e_2.a)
    }

    /**
     * Static, so these fields persist between tests; each test reassigns them through open()
     * before building a new activity.
     */
    companion object {
        lateinit var baseUrl: String
        lateinit var route: Route
        lateinit var app: MainActivity
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class BrowseScreensTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    /**
     * Sets the companion fields, then builds and sets up a BrowseActivity that shows route.
     */
    private fun open(route: Route): BrowseActivity {
        BrowseActivity.baseUrl = server.baseUrl
        BrowseActivity.route = route
        // The app's activity, made but not started, for the device services no catalogue screen uses.
        BrowseActivity.app = Robolectric.buildActivity(MainActivity::class.java).get()
        return Robolectric.buildActivity(BrowseActivity::class.java).setup().get()
    }

    /**
     * runBlocking supplies the session scope, so the coroutines the loader launches are children
     * of this job.
     */
    @Test fun theHomeLoadsTheProfilesHomeRegion() = runBlocking {
        val core = Dorvonor(server.baseUrl)
        val io = Dispatchers.IO
        val app = Robolectric.buildActivity(MainActivity::class.java).get()
        val services = AppState(ServiceCall(core, io, 12), CatalogueRepository(core, ScopeOwner(io)), DeviceActions(app, ""), RoomActions(core, io), Store(core, io, 0), ScopeRef(), ServiceCall(core, io, 13))
        val session = ResultHandler(Navigator(BrowseRoute("movie", "14")), services, Profile("p1", "ann", null, null, 0, "US", false, true, 1), this)
        // Takes the model from the returned CatalogScreenState. Its region is only checked after
        // the launched jobs finish.
        val home = (ActionHandler2(session, 14).invoke() as CatalogScreenState).model
        // Joins every child launched so far, so the assertion reads the model after loading, not
        // before.
        coroutineContext.job.children.toList().joinAll()
        // The profile was created with region "US", and the home model carries it.
        assertEquals("US", home.region)
    }

    private fun BrowseActivity.settle(done: (List<String>) -> Boolean): List<String> = view.settle(done = done)

    @Test fun discoversGridFollowsTheTypePickedAndATitleOpens() {
        val discover = open(BrowseRoute("movie", "14"))
        // The first grid shows movies only, so a title that does not come with the movie type is
        // absent.
        assertTrue(discover.settle { "Glass Orchard" in it }.none { it == "The Lantern Keeper" })
        // The type picker opens its choices; one picked, they close.
        assertTrue(discover.view.tap("Type: Movies"))
        assertTrue(discover.view.tap("Series"))
        val shown = discover.settle { "Harbour Lights" in it }
        assertTrue(shown.toString(), "Glass Orchard" !in shown && "Tidewater Inn" in shown && "Type: Series ▾" in shown && "Movies" !in shown && "Popular titles" in shown)
        assertTrue(discover.view.tap("Harbour Lights"))
        assertEquals(TitleRoute("series", "t-harbour"), discover.navigator.current)
    }

    @Test fun searchShowsMoviesThenSeriesAndSaysWhenNothingMatches() {
        val search = open(SearchRoute())
        assertTrue(search.view.tap("Search titles"))
        search.view.type("our")
        val shown = search.settle { "Harbour Lights" in it }
        // The index order proves the sections: the Movies heading comes before a movie result, and
        // that result comes before the Series heading.
        assertTrue(shown.toString(), shown.indexOf("Movies") < shown.indexOf("Violet Hour Express") && shown.indexOf("Violet Hour Express") < shown.indexOf("Series"))
        // Typing appends, so the query becomes "ourzzz", as the no-results message shows.
        search.view.type("zzz")
        assertFalse("Harbour Lights" in search.settle { "No results for “ourzzz”" in it })
    }

    // A search that gets no answer shows why, with Retry; retried once the server answers, it shows its title.
    @Test fun aFailedSearchShowsWhyAndRetries() {
        val search = open(SearchRoute())
        assertTrue(search.view.tap("Search titles"))
        // The port is kept so the restarted server listens at the same base URL the activity
        // already uses.
        val port = server.port
        server.stop()
        search.view.type("salt")
        val failed = search.settle { "Retry" in it }
        assertTrue(failed.toString(), "Retry" in failed)
        // Stopped in finally even if an assertion fails. The original server, already stopped, is
        // stopped again in stop().
        val again = Server().start(port)
        try {
            assertTrue(search.view.tap("Retry"))
            assertTrue("Salt and Ember" in search.settle { "Salt and Ember" in it })
        } finally {
            again.stop()
        }
    }

    @Test fun aSearchResultOpensItsTitle() {
        val search = open(SearchRoute("our"))
        search.settle { "Harbour Lights" in it }
        assertTrue(search.view.tap("Harbour Lights"))
        search.settle { search.navigator.current is TitleRoute }
        assertTrue(search.navigator.current is TitleRoute)
    }

    @Test fun aRowsFullListShowsItsTitlesAndASecondTapOpensOne() {
        val list = open(RowListRoute("popular"))
        // Settles on one title, then checks that the heading and other titles of the popular row
        // are there too.
        assertTrue(list.settle { "North of Quiet" in it }.containsAll(listOf("Popular now", "The Lantern Keeper", "Harbour Lights")))
        // The first tap selects the title, the second opens it.
        assertTrue(list.view.tap("Harbour Lights"))
        // After one tap the route has not changed.
        assertEquals(RowListRoute("popular"), list.navigator.current)
        assertTrue(list.view.tap("Harbour Lights"))
        assertEquals(TitleRoute("series", "t-harbour"), list.navigator.current)
    }
}
