/*
 * Checks that a tap on the composed view reaches the app's MenuSelectAction and that the screen
 * recomposes with the picked section, then that the view renders to PNG bytes. MenuActivity keeps
 * the section in remembered state; pick stores whatever the action passes it, and after the tap
 * the second text reads "section details".
 */
package l2

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.MenuSelectAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A menu row whose tap runs the app's MenuSelectAction, which writes the picked section. */
class MenuActivity : c.m_2() {
    lateinit var view: j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = j1_2(this)
        view.setContent {
            val section = remember { u0.p_2.u("none") }
            // Stores its argument in the section state and returns it unchanged.
            val pick = remember { object : j9.c_2 { override fun invoke(p1: Any?): Any? = p1.also { section.value = it } } }
            Column {
                BasicText("Details", Modifier.then(v.n_2.k(k1.l_2.b, true, null, null, MenuSelectAction(pick, 2), 0)))
                BasicText("section " + section.value)
            }
        }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class ComposeViewTest {
    @Test fun aTapRunsTheActionAndTheScreenFollows() {
        val view = Robolectric.buildActivity(MenuActivity::class.java).setup().get().view
        assertEquals(listOf("Details", "section none"), view.texts())
        // The point 10, 8 falls on the first row, "Details", at the top left.
        view.tap(10f, 8f)
        assertEquals(listOf("Details", "section details"), view.texts())
        val png = view.png()
        // More than 100 bytes, with the second byte 'P' as in a PNG signature.
        assertTrue(png.size > 100 && png[1] == 'P'.code.toByte())
    }
}
