// Stand for library pieces ComposeLambda2 names in package app.ui: MappingHolder is Compose Android's
// font span holder (its text paint state, plain), ComposeBlock2 kind 22 the animated offset's effect
// (the animation follows the target offset's state), and an Offset's packed value.
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class MappingHolder(val fontState: Any?)

class ComposeBlock2(private val target: Any?, private val animated: Any?, private val unused: Any?, private val kind: Int) : app.action.Action2 {
    private val body: suspend (CoroutineScope) -> Unit = {
        val value = animated as app.anim.AnimatedValue
        snapshotFlow { (target as State<*>).value as Offset }.collect { value.animateTo(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun call2(a1: Any?, a2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(a1, a2)
}

val Offset.packed: Long get() = packedValue
