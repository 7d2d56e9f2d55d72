/*
 * Tests TrailerController over the catalogueTrailers resolver and a local Server on a port of its
 * own choosing. Selecting a title plays nothing while reduced motion or data saver is on.
 * Otherwise it plays the title's trailer muted. A title with no trailer plays nothing, and a null
 * selection stops playback. The settle extension polls the controller while running the main
 * looper.
 */
package app.player

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.catalogueTrailers
import server.Server
import trailer.TrailerController
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.PlaybackApi
import tv.dorvonor.core.ui.Dorvonor

@RunWith(RobolectricTestRunner::class)
class TrailerTest {
    /**
     * No port is given here; the core below is built from the server's baseUrl instead of
     * StartTest.
     */
    private val server = Server().start()
    private val lantern = Item("t-lantern", "movie", "The Lantern Keeper", null, "2019")
    private val glass = Item("t-glass", "movie", "Glass Orchard", null, "2022")

    @After fun stop() = server.stop()

    /**
     * Polls for up to 5 s, sleeping 20 ms and idling the main looper each round so posted work
     * runs.
     */
    private fun TrailerController.settle(done: TrailerController.() -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // On timeout the loop just ends, leaving the assertions to fail.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test fun aHeroesTrailerPlaysMutedUnlessMotionIsReducedOrDataSaved() {
        val core = Dorvonor(server.baseUrl)
        // The resolver's item list holds only lantern and glass.
        val resolver = catalogueTrailers(core.catalogue, PlaybackApi(core.http)) { listOf(lantern, glass) }
        val trailer = TrailerController(CoroutineScope(Dispatchers.Unconfined)) { resolver.resolve(it) }
        // Neither select loads a trailer, so the key stays null.
        trailer.select(lantern, reducedMotion = true, dataSaver = false)
        trailer.select(lantern, reducedMotion = false, dataSaver = true)
        assertNull(trailer.key)
        trailer.select(lantern, reducedMotion = false, dataSaver = false)
        trailer.settle { isPlaying }
        assertTrue(trailer.isPlaying && trailer.muted)
        // The key is the trailer's stream address on the test server.
        assertEquals("${server.baseUrl}/streams/trailer/lantern01/title.json", trailer.key)
        // A title without trailers plays none; leaving the screen (null) stops it.
        trailer.select(glass, reducedMotion = false, dataSaver = false)
        // The test waits for glass's selection to settle, and with no trailer nothing plays.
        trailer.settle { key != null }
        assertFalse(trailer.isPlaying)
        trailer.select(lantern, reducedMotion = false, dataSaver = false)
        trailer.settle { isPlaying }
        // Selecting null stops playback at once, with no settle needed.
        trailer.select(null, reducedMotion = false, dataSaver = false)
        assertFalse(trailer.isPlaying)
    }
}
