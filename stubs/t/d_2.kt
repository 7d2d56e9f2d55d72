// Stands for androidx.compose.animation.core's AnimationSpecKt under its R8 name: n is
// tween(durationMillis, delay, easing) in its defaults form, where mask bit 2 leaves the delay at 0
// and bit 4 the easing at FastOutSlowInEasing.
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    @JvmStatic
    fun n(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Float> =
        tween(durationMillis, easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
