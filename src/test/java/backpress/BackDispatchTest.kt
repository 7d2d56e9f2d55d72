/*
 * Checks back dispatch in an activity whose content holds a sheet closed by a BackHandler, enabled
 * only while the sheet is open. The first back closes the sheet and counts the close; a second one
 * finds the handler disabled and falls through to the activity's own back, changing nothing on
 * screen. An enabled EnabledCallback added to navigationEventDispatcher takes the press ahead of
 * the BackHandler until it is disabled.
 */
package backpress

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.remember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.priority.EnabledCallback

/** A sheet that a BackHandler closes; back with no sheet goes to the activity's own back. */
class SheetActivity : c.m_2() {
    lateinit var view: l2.j1_2
    /**
     * Counts handler runs; a second back reaching the handler would make it 2.
     */
    var closes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        view.setContent {
            val open = remember { u0.p_2.u(true) }
            // The handler disables itself by closing the sheet, so the next back skips it.
            BackHandler(enabled = open.value == true) { closes++; open.value = false }
            BasicText(if (open.value == true) "sheet" else "list")
        }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class BackDispatchTest {
    @Suppress("DEPRECATION")
    @Test fun backClosesTheSheetThenFallsThrough() {
        val activity = Robolectric.buildActivity(SheetActivity::class.java).setup().get()
        assertEquals(listOf("sheet"), activity.view.texts())
        activity.onBackPressed()
        assertEquals(listOf("list"), activity.view.texts())
        activity.onBackPressed()
        assertEquals(listOf("list"), activity.view.texts())
        // Two presses, one close: the second press did not reach the handler.
        assertEquals(1, activity.closes)
    }

    @Suppress("DEPRECATION")
    @Test fun anEnabledOverlayCallbackGoesFirst() {
        val activity = Robolectric.buildActivity(SheetActivity::class.java).setup().get()
        var overlay = 0
        val callback = object : EnabledCallback() {
            override fun onEvent() { overlay++ }
        }
        // Added after the activity's content was set up, yet it takes the press first while
        // enabled.
        activity.navigationEventDispatcher.a(callback, 0)
        activity.onBackPressed()
        assertEquals(1, overlay)
        // The overlay consumed the press, so the sheet is still open.
        assertEquals(listOf("sheet"), activity.view.texts())
        // Disabling the callback lets the next press reach the BackHandler.
        callback.setEnabled(false)
        activity.onBackPressed()
        assertEquals(listOf("list"), activity.view.texts())
    }
}
