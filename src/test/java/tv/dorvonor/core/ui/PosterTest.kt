/*
 * Runs MediaSessionRunnable's placeholder step for key t1 on a view tagged t1 and on one tagged
 * t2, and checks which of them ends up with a drawable.
 */
package tv.dorvonor.core.ui

import android.widget.ImageView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MediaSessionRunnable's kind 0 puts a poster's placeholder only on a view still bound to it. */
@RunWith(RobolectricTestRunner::class)
class PosterTest {
    @Test fun placeholderOnlyOnTheBoundView() {
        val bound = ImageView(RuntimeEnvironment.getApplication()).apply { tag = "t1" }
        val rebound = ImageView(RuntimeEnvironment.getApplication()).apply { tag = "t2" }
        MediaSessionRunnable(bound, "t1", null, false).run()
        // rebound carries tag t2, so a run asking for t1 must leave it without a drawable.
        MediaSessionRunnable(rebound, "t1", null, true).run()
        assertNotNull(bound.drawable)
        assertNull(rebound.drawable)
    }
}
