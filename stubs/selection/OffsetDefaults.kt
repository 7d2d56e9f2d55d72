// Stands for animation-core's UnspecifiedAnimationVector2D (an unspecified Offset's vector) and, as
// Packed1, a boxed packed value (MappingLambda's kind 4; nothing builds it).
package selection

import androidx.compose.animation.core.AnimationVector2D

object OffsetDefaults {
    @JvmField val unspecified = AnimationVector2D(Float.NaN, Float.NaN)
}

class Packed1(val packed: Long)
