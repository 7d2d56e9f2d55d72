// Stands for animation-core's AnimationVector4D (a Rect's vector); Offset is geometry.PackedOffset.
package geometry

typealias Quad = androidx.compose.animation.core.AnimationVector4D
