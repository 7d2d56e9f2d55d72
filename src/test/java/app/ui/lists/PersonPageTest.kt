/*
 * Runs the person page's data path against a local server: personSections groups a person's titles
 * into typed sections, and ProfileSessionModel loads a person into its state as ReadyState2 or
 * FailureEvent. A retry through SwitchThunk first sets DiscoverLoaded and then launches the load
 * in the model's own scope, which is why that test passes its runBlocking scope and joins its
 * children.
 */
package app.ui.lists

import app.browse.DiscoverLoaded
import app.browse.FailureEvent
import app.browse.ProfileSessionModel
import app.browse.ReadyState2
import app.dorvonor.actions.CatalogueRepository
import app.feed.SwitchThunk
import app.ui.personSections
import coroutines.ScopeOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Server
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.ui.Dorvonor

class PersonPageTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    /**
     * Reduces each section to its type and item ids so assertions compare plain pairs; the cast
     * fails if a section holds something other than an Item.
     */
    private fun sections(id: Long, name: String) = personSections(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)).people.person(id, name, "en"))
        .map { s -> s.type to s.items.map { (it as Item).id } }

    @Test fun aPersonsTitlesComeInSectionsMoviesThenSeriesLeavingOutEmptyOnes() {
        // Every person comes back as a movie section then a series section, e.g. Mara Quill (101)
        // gives t-lantern then t-harbour.
        assertEquals(listOf("movie" to listOf("t-lantern"), "series" to listOf("t-harbour")), sections(101, "Mara Quill"))
        assertEquals(listOf("movie" to listOf("t-glass"), "series" to listOf("t-harbour")), sections(103, "Ilse Marrow"))
        assertEquals(listOf("movie" to listOf("t-lantern"), "series" to listOf("t-north")), sections(102, "Tobias Wren"))
    }

    @Test fun thePersonPagesModelLoadsThePersonOrItsFailure() = runBlocking {
        val repository = CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO))
        // load finishes before the state is read; id 999 is unknown to the server, so that model
        // ends in FailureEvent.
        val found = ProfileSessionModel(repository, "p1", 101, "Mara Quill", CoroutineScope(Dispatchers.IO)).also { it.load() }
        assertEquals("Mara Quill", (found.state.value as ReadyState2).person.name)
        val missing = ProfileSessionModel(repository, "p1", 999, "Nobody", CoroutineScope(Dispatchers.IO)).also { it.load() }
        assertTrue(missing.state.value is FailureEvent)
    }

    @Test fun aRetryOfThePersonPageShowsTheLoadingThenThePerson() = runBlocking {
        // The model gets the test's scope, so the load a retry launches becomes a child of the
        // runBlocking job.
        val model = ProfileSessionModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", 101, "Mara Quill", this)
        SwitchThunk(15, model)()
        // Right after the retry the state is DiscoverLoaded, before the launched load has run.
        assertEquals(DiscoverLoaded, model.state.value)
        // Joining the job's children waits for that load to finish.
        coroutineContext.job.children.toList().joinAll()
        assertEquals("Mara Quill", (model.state.value as ReadyState2).person.name)
    }
}
