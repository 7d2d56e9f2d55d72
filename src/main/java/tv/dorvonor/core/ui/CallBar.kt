package tv.dorvonor.core.ui

import android.app.Activity
import android.widget.LinearLayout

/**
 * The room's call bar over [activity]: the row its call buttons sit in, and the camera and
 * microphone permission answers the activity hands on. [onLeave] runs when the room is left.
 */
class CallBar(private val activity: Activity, private val compact: Boolean, private val onLeave: () -> Unit) {
    val view = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }

    /** The permissions granted so far. */
    val granted = HashSet<String>()

    fun onPermissions(requestCode: Int, permissions: Array<out String>, results: IntArray) {
        permissions.forEachIndexed { i, p -> if (results.getOrNull(i) == android.content.pm.PackageManager.PERMISSION_GRANTED) granted += p else granted -= p }
    }
}
