// Stands for androidx.compose.animation.core's AnimateAsStateKt under its R8 name: b is
// animateFloatAsState(target, spec, label) in compiled form, its State read as flow.state.j2_2.
package t

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

object f_2 {
    @JvmStatic
    fun b(target: Float, spec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int): flow.state.j2_2 {
        val made: @Composable () -> flow.state.j2_2 = {
            val state = animateFloatAsState(target, spec, label = label)
            remember(state) { object : flow.state.j2_2 { override val value: Any? get() = state.value } }
        }
        @Suppress("UNCHECKED_CAST")
        return (made as (Composer, Int) -> flow.state.j2_2).invoke(composer, 0)
    }
}
