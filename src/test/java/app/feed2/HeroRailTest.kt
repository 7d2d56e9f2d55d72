package app.feed2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.PointerEventType
import app.theme.AppTheme
import carousel.CarouselState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.Look
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.ui.LowEnd

/** Hosts a hero rail of two titles in the app's theme, as the home would. */
class HeroActivity : c.m_2() {
    lateinit var view: l2.j1_2
    val state = CarouselState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        val heroes = listOf(
            Item("a", "movie", "Amber Road", null, "2019", genres = listOf("Drama", "Mystery")),
            Item("b", "series", "Blue Hour", null, "2021–2023"),
        )
        val rail: @Composable () -> Unit = { HeroRail(heroes, state, {}) }
        view.setContent {
            AppTheme.Theme(Look.NIGHT, LowEnd(false, false, 256), rail as Function2<*, *, *>, u0.e0_2.of(androidx.compose.runtime.currentComposer), 0)
        }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HeroRailTest {
    @Test fun showsTheFirstHeroAndADotOrASwipeTurnsThePage() {
        val activity = Robolectric.buildActivity(HeroActivity::class.java).setup().get()
        val shown = activity.view.texts()
        assertTrue(shown.toString(), listOf("Amber Road", "2019", "Drama", "Mystery").all { it in shown })
        assertFalse("Blue Hour" in shown)
        // The second page dot, under the genres, turns to the second hero.
        activity.view.tap(218f, 458f)
        assertEquals(1, activity.state.currentPage)
        assertTrue("Blue Hour" in activity.view.texts())
        // A drag to the left over the backdrop goes on, from the last hero round to the first.
        activity.view.pointer(PointerEventType.Press, 300f, 150f)
        for (x in 280 downTo 100 step 20) activity.view.pointer(PointerEventType.Move, x.toFloat(), 150f)
        activity.view.pointer(PointerEventType.Release, 100f, 150f)
        assertEquals(0, activity.state.currentPage)
        assertTrue("Amber Road" in activity.view.texts())
        // A drag shorter than 40dp leaves the page.
        activity.view.pointer(PointerEventType.Press, 300f, 150f)
        for (x in 290 downTo 270 step 10) activity.view.pointer(PointerEventType.Move, x.toFloat(), 150f)
        activity.view.pointer(PointerEventType.Release, 270f, 150f)
        assertEquals(0, activity.state.currentPage)
    }
}
