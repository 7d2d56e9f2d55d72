// Stands for androidx.compose.animation.core's tween under the name the navigation's transition
// spec calls it by; a set bit 2 of mask leaves the easing at its default.
package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object Specs {
    fun <T> tween(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
