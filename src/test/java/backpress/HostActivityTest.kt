/*
 * Checks two host-activity behaviours under Robolectric: the process lifecycle is RESUMED once the
 * first activity is set up, and a result arriving for a request code registered in
 * activityResultRegistry is kept in the saved instance state under that request's key.
 */
package backpress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    @Test fun theProcessLifecycleResumesWithTheFirstActivity() {
        Robolectric.buildActivity(HostActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, androidx.lifecycle.c0_2.q.lifecycle.currentState)
    }

    @Test fun aResultForARegisteredRequestIsKeptInTheSavedState() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        // Maps code 7 to "pick" directly in the registry, without a launcher, so the result has a
        // known key.
        activity.activityResultRegistry.requestCodeToKey[7] = "pick"
        org.robolectric.Shadows.shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, Intent("picked"))
        val saved = Bundle()
        controller.saveInstanceState(saved)
        // Walks the nested bundles the saved state uses; any missing level makes !! throw and the
        // test fail.
        val pending = saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")!!
            .getBundle("android:support:activity-result")!!.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT")!!
        assertEquals(setOf("pick"), pending.keySet())
    }
}
