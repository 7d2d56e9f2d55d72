// Stands for Android Compose's PopupLayout under its R8 name (desktop Compose has no popup window
// view, so a plain stand-in): K the last on-screen position of the anchor view u, p() re-positions
// the popup (a new layout pass). d_2.l is the frame callback its position poll waits on.
package l3

import android.view.View

open class b0_2(@JvmField val u: View) : View(u.context) {
    @JvmField val K = IntArray(2)

    fun p() = requestLayout()
}

object d_2 {
    @JvmField val l: (Long) -> Unit = {}
}
