// Stands for an R8-merged lambda class of androidx.activity; kind 7 is ComponentActivity's fallback
// for a back no callback takes, the activity's Runnable backpress.MenuInvalidateTask kind 0 (its own back).
package util.text

import backpress.HostActivity
import backpress.MenuInvalidateTask

class FunctionWrapper(val kind: Int, val owner: Any) : Runnable {
    override fun run() = MenuInvalidateTask(owner as HostActivity, 0).run()
}
