// Stands for animation-core's Animatable over an Offset under the name app.anim.AnimatedValue: state
// is its value's state, animateTo hands on.
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset

class AnimatedValue(initial: Offset, converter: TwoWayConverter<Offset, AnimationVector2D>, threshold: Offset) {
    val real = Animatable(initial, converter, threshold)
    val state = real.asState()

    suspend fun animateTo(target: Offset) = real.animateTo(target)
}
