/*
 * Renders the search hint item alone inside a LazyColumn under the room palette, then checks that
 * the one text shown is the hint string from resources.
 */
package app.feed2

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.Palette
import theme.ThemeKey
import tv.dorvonor.mobile.R

/** Hosts the search hint (a compiler-output list item) in the room theme, as an activity would. */
class HintActivity : c.m_2() {
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        view.setContent {
            // The room palette is provided through ThemeKey.colors.real, so the item draws with
            // the colours it reads from there.
            CompositionLocalProvider(ThemeKey.colors.real provides Palette.room) {
                LazyColumn { d0.k.q(d0.k(this), "hint", e1.g_2(1, true, ItemLayoutOrSearch(12f, 1)), 0) }
            }
        }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class ItemLayoutOrSearchTest {
    @Test fun showsTheSearchHintFromResources() {
        val activity = Robolectric.buildActivity(HintActivity::class.java).setup().get()
        // Comparing the whole list checks the item shows the hint and nothing else; reading it
        // from resources ties the check to the string resource.
        assertEquals(listOf(activity.getString(R.string.dorvonor_ui_search_hint)), activity.view.texts())
    }
}
