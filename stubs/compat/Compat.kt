// Stands for media3 session's api holder (a command's dispatch) and androidx.core's font callback
// (DispatchRunnable kinds 10 and 18).
package compat

import android.graphics.Typeface
import session.CommandRequest

fun interface ApiHolder {
    fun dispatch(request: CommandRequest)
}

fun interface FontCallback {
    fun onTypefaceReady(typeface: Typeface)
}
