// Stands for the lifecycle observers of Compose's lifecycle effects under their R8 name (kind 1:
// currentStateAsState, kind 2: LifecycleEventEffect); an app.ui.LifecycleCallback.
package c

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class d_2(private val kind: Int, private val a: Any?, private val b: Any?) : app.ui.LifecycleCallback {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1) {
            (b as MutableState<Any?>).value = event.targetState
        } else {
            (a as Ref.ObjectRef<Any?>).element = event
            (b as () -> Any?).invoke()
        }
    }
}
