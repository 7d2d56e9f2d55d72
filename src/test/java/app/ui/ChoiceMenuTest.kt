/*
 * Shows PlayerControlsContent in its choice-menu form inside the app theme. It offers two
 * AnswerLink choices with "a" preselected and records the key passed to the pick action. The test
 * checks that only the two labels are rendered and that tapping Beta hands on its key "b".
 */
package app.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.common.AnswerLink
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.ColorScheme
import theme.Look
import tv.dorvonor.core.ui.LowEnd

/** PlayerControlsContent's choice menu (kind 3): one row a choice, labelled; a tap picks its key. */
class ChoiceMenuActivity : c.m_2() {
    /**
     * Holds the last value the menu passed to pick; null until a tap.
     */
    var picked: Any? = null
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        val pick = object : app.action.Action1 { override fun invoke(a: Any?): Any? = Unit.also { picked = a } }
        // The scheme's second value, -1L ushr 32 shl 32, has the upper 32 bits set and the lower
        // 32 clear. The final argument 3 selects the choice-menu form.
        val menu = PlayerControlsContent(ColorScheme(0L, -1L ushr 32 shl 32), listOf(AnswerLink("a", "Alpha"), AnswerLink("b", "Beta")), "a", pick, null, 3)
        val body: @Composable () -> Unit = { menu.call2(u0.e0_2.of(currentComposer), 0) }
        view.setContent { AppTheme.Theme(Look.NIGHT, LowEnd(false, false, 256), body as Function2<*, *, *>, u0.e0_2.of(currentComposer), 0) }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChoiceMenuTest {
    @Test fun aTappedChoiceHandsOnItsKey() {
        val activity = Robolectric.buildActivity(ChoiceMenuActivity::class.java).setup().get()
        // Only the two labels are rendered, in list order.
        assertEquals(listOf("Alpha", "Beta"), activity.view.texts())
        assertTrue(activity.view.tap("Beta"))
        assertEquals("b", activity.picked)
    }
}
