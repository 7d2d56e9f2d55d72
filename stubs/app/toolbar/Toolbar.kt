// Stands for Compose's Android text toolbar (TaskRunnable kind 4): the view that starts a floating
// action mode, the mode's callback over the menu, and the toolbar session it closes.
package app.toolbar

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class TextToolbar(@JvmField val view: View) {
    @JvmField var currentMode: ActionMode? = null
}

class ToolbarMenu

fun interface ToolbarSession {
    fun close()
}

class ToolbarActionModeCallback(private val menu: ToolbarMenu) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}
