package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.net.Item

@RunWith(RobolectricTestRunner::class)
class VideoControllerTest {
    @Test fun aSelectedVisibleItemPlaysItsFirstVideoIdAndAResumedOneStops() {
        val item = Item("t-lantern", "movie", "The Lantern Keeper", null, "2019")
        val control = VideoController(CoroutineScope(Dispatchers.Unconfined)) { listOf("no-id", "abcDEF12_-x") }
        control.select(item, true, false)
        assertEquals(PlayItem("abcDEF12_-x", listOf("abcDEF12_-x")), control.playItem.value)
        control.select(item, true, true)
        assertNull(control.playItem.value)
    }
}
