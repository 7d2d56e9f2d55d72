// Stands for animation-core's spec and converter types under the names the first commit's copies
// of SpringSpec, DelayedSpec and AnimateAsState (animation.transition) use: AnimationSpec,
// FiniteSpec (FiniteAnimationSpec), DelayableSpec (the specs a delay can wrap), TypeConverter
// (TwoWayConverter), VectorizedSpec (VectorizedAnimationSpec) and AnimationEndReason (a vectorized
// spec started after a delay, the library's StartDelayVectorizedAnimationSpec, private there). The
// first commit's specs vectorize through a TypeConverter; the served Animatable asks the generic
// vectorize, which hands on to theirs, so the served animations run them.
@file:Suppress("UNCHECKED_CAST")
package animation.transition

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias VectorizedSpec = VectorizedAnimationSpec<AnimationVector>

interface TypeConverter : TwoWayConverter<Any?, AnimationVector> {
    companion object {
        fun of(real: TwoWayConverter<*, *>): TypeConverter = real as? TypeConverter ?: object : TypeConverter {
            override val convertToVector = (real as TwoWayConverter<Any?, AnimationVector>).convertToVector
            override val convertFromVector = (real as TwoWayConverter<Any?, AnimationVector>).convertFromVector
        }
    }
}

interface AnimationSpec : androidx.compose.animation.core.AnimationSpec<Any?> {
    fun vectorize(converter: TypeConverter): VectorizedSpec

    override fun <V : androidx.compose.animation.core.AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>): VectorizedAnimationSpec<V> =
        vectorize(TypeConverter.of(converter)) as VectorizedAnimationSpec<V>
}

interface FiniteSpec : AnimationSpec, FiniteAnimationSpec<Any?> {
    override fun <V : androidx.compose.animation.core.AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>): VectorizedFiniteAnimationSpec<V> =
        vectorize(TypeConverter.of(converter)) as VectorizedFiniteAnimationSpec<V>

    /** A served finite spec under this name (the t.f_2 stand-in's callers pass those). */
    class Served(private val real: FiniteAnimationSpec<*>) : FiniteSpec {
        override fun vectorize(converter: TypeConverter): VectorizedSpec = (real as FiniteAnimationSpec<Any?>).vectorize(converter)
    }
}

interface DelayableSpec : FiniteSpec

class AnimationEndReason(private val base: VectorizedSpec, delayMillis: Long) : VectorizedSpec {
    private val delay = delayMillis * 1_000_000L
    override val isInfinite get() = base.isInfinite
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) =
        base.getDurationNanos(initialValue, targetValue, initialVelocity) + delay
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) =
        if (playTimeNanos < delay) initialValue else base.getValueFromNanos(playTimeNanos - delay, initialValue, targetValue, initialVelocity)
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) =
        if (playTimeNanos < delay) initialVelocity else base.getVelocityFromNanos(playTimeNanos - delay, initialValue, targetValue, initialVelocity)
}

/** animation-core's spring() in its defaults form (mask bit 4 leaves the threshold null) and the Float and Dp converters. */
object AnimationDefaults {
    @JvmField val floatConverter = TypeConverter.of(Float.VectorConverter)
    @JvmField val dpConverter = TypeConverter.of(Dp.VectorConverter)

    @JvmStatic fun springSpec(mask: Int, visibilityThreshold: Any?) = SpringSpec(if (mask and 4 != 0) null else visibilityThreshold)
}

/** The visibility thresholds AnimateAsState's class start reads (Int's, here). */
object InitValues {
    val value get() = Int.VisibilityThreshold
}

/** Animatable (t.c_2); valueState is its value as a State. */
typealias AnimatableHolder = Animatable<Any?, AnimationVector>

val AnimatableHolder.valueState: State<Any?> get() = asState()
