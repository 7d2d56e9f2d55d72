// Stands for animation-core's Offset converter and visibility threshold (packed) under the name
// app.motion.OffsetAnimations, and OffsetReader (kind 0) for the lambda that reads an animation
// state's offset.
package app.motion

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

object OffsetAnimations {
    val converter = Offset.VectorConverter
    val threshold: Long = Offset.VisibilityThreshold.packedValue
}

class OffsetReader(private val state: State<*>, private val kind: Int) : app.action.Action0 {
    override fun invoke(): Any? = state.value
}
