/*
 * Reads the home catalogue from a fresh server through the Dorvonor entry point and checks the
 * region, the row titles in order, each row's item count under the cap, and the full contents of
 * one title.
 */
package tv.dorvonor.core.net

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class CatalogueApiTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    @Test fun homeHasTheRowsInOrderEachCutToItsFirstTitles() {
        // A null region gives "GB"; the last argument caps every row, so rows with fewer titles,
        // such as "New arrivals" with 3 or "Coming soon" with none, keep their own size.
        val home = Dorvonor(server.baseUrl).catalogue.home(null, "en", 4)
        assertEquals("GB", home.region)
        assertEquals(listOf("Popular now", "Top picks this week", "New arrivals", "Coming soon"), home.rows.map { it.title })
        assertEquals(listOf(4, 4, 3, 0), home.rows.map { it.items.size })
        assertEquals(listOf(false, true, false, false), home.rows.map { it.ranked })
        // Fields not named here take Item's defaults, so the equality also checks they are unset
        // for the second title of the first row.
        val harbour = Item(
            "t-harbour", "series", "Harbour Lights", null, "2020–2023",
            description = "Three families share one harbour town and its secrets.", genres = listOf("Drama", "Romance"), tmdbRating = 7.9,
        )
        assertEquals(harbour, home.rows[0].items[1])
        assertEquals("US", Dorvonor(server.baseUrl).catalogue.home("US", "en", 4).region)
    }
}
