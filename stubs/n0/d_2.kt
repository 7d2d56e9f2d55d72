// Stands for the floating toolbar's ActionMode callback under its R8 name (plain, see n0.f_2): a tapped
// item runs `onItem`, and the mode's end runs `onClose` and ends the session.
package n0

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

open class d_2(@JvmField val session: e_2, @JvmField val onItem: b_2, @JvmField val onClose: b_2, @JvmField val view: View) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        onItem.invoke()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        onClose.invoke()
        session.a()
    }
}
