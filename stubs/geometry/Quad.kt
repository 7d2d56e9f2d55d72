// Stands for animation-core's AnimationVector4D (a Rect's vector) and for Offset under the name
// PackedOffset (its constructor takes the packed x, high 32 bits, and y).
package geometry

import androidx.compose.ui.geometry.Offset

typealias Quad = androidx.compose.animation.core.AnimationVector4D
typealias PackedOffset = Offset
