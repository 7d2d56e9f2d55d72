// Stands for animation-core's AnimationScope of a Float under its R8 name, handing on to the served
// one: e its value, a its converter (b converts a velocity vector back), f its velocity vector and
// a() cancelAnimation.
package t

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

class i_2(@JvmField val real: AnimationScope<Float, AnimationVector1D>) {
    val e: State<Float> get() = object : State<Float> { override val value get() = real.value }
    val a get() = Converter(real.typeConverter.convertFromVector)
    val f: AnimationVector1D get() = real.velocityVector

    fun a() = real.cancelAnimation()

    class Converter(@JvmField val b: (AnimationVector1D) -> Float)
}
