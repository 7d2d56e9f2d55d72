// Stands for Compose foundation's Android floating text toolbar (the text context-menu provider that
// shows an ActionMode) under its R8 name; desktop Compose has none, so this is plain, over
// android.view: `a` its view, `b` the callback transform, `e` the open session, `h` the shown mode,
// `i` and `j` the pending start and finish posted off the view's thread.
package n0

import android.view.ActionMode
import android.view.View

class f_2(@JvmField val a: View, @JvmField val b: ((d_2) -> d_2?)?) {
    @JvmField var e: e_2 = e_2()
    @JvmField var h: ActionMode? = null
    @JvmField var i: Runnable? = null
    @JvmField var j: Runnable? = null
}
