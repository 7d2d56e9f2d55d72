/*
 * Dispatches on kind. Kind 0 shows a navigation entry through ContentEntries.showEntry and returns
 * Done, and every other kind builds a Store from the four arguments cast in order.
 */
package app.ui.content

import android.content.Context
import anim.ContentScope
import app.action.Action4
import async.TaskContext
import core.Done
import nav.NavEntry
import prefs.PrefsConfig
import flow.state.Composer
import storage.Store
import storage.StoreScope

class ContentFactory(private val kind: Int) : Action4 {
    override fun call4(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                o as ContentScope
                val entry = o1 as NavEntry
                val composer = o2 as Composer
                val changed = o3 as Int
                // Infix operators evaluate left to right, so this is ((changed shr 3) and 0xe) or
                // 8. For example, changed 48 gives 6, then stays 6, then becomes 14.
                ContentEntries.showEntry(entry, composer, changed shr 3 and 0xe or 8)
                return Done.INSTANCE
            }

            else -> {
                return Store(o as TaskContext, o1 as Context, o2 as StoreScope, o3 as PrefsConfig)
            }
        }
    }

}
