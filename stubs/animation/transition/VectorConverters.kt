// Stands for animation-core's vector converters' types under the names MappingLambda's kinds 0 to 3
// use: Snapshot is a Rect (v1..v4 its left, top, right, bottom), Pair an AnimationVector1D, Point an
// AnimationVector2D (x, y its v1, v2), an Offset's packed its packedValue; and for GraphicsLayerScope's setters its kinds 6 to 8 call
// (setLayerMode: 0 Auto, 1 Offscreen, 2 ModulateAlpha).
package animation.transition

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

typealias Snapshot = Rect
typealias Pair = AnimationVector1D
typealias Point = AnimationVector2D

val Rect.v1 get() = left
val Rect.v2 get() = top
val Rect.v3 get() = right
val Rect.v4 get() = bottom
val AnimationVector2D.x get() = v1
val AnimationVector2D.y get() = v2
val Offset.packed get() = packedValue

fun GraphicsLayerScope.setScaleX(scale: Float) { scaleX = scale }
fun GraphicsLayerScope.setScaleY(scale: Float) { scaleY = scale }
fun GraphicsLayerScope.setLayerMode(mode: Int) {
    compositingStrategy = when (mode) { 1 -> CompositingStrategy.Offscreen; 2 -> CompositingStrategy.ModulateAlpha; else -> CompositingStrategy.Auto }
}
