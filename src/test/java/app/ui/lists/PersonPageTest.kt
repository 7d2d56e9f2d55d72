package app.ui.lists

import app.dorvonor.actions.CatalogueRepository
import app.ui.personSections
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.ui.Dorvonor

class PersonPageTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    private fun sections(id: Long, name: String) = personSections(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)).people.person(id, name, "en"))
        .map { s -> s.type to s.items.map { (it as Item).id } }

    @Test fun aPersonsTitlesComeInSectionsMoviesThenSeriesLeavingOutEmptyOnes() {
        assertEquals(listOf("movie" to listOf("t-lantern"), "series" to listOf("t-harbour")), sections(101, "Mara Quill"))
        assertEquals(listOf("movie" to listOf("t-glass"), "series" to listOf("t-harbour")), sections(103, "Ilse Marrow"))
        assertEquals(listOf("movie" to listOf("t-lantern"), "series" to listOf("t-north")), sections(102, "Tobias Wren"))
    }
}
