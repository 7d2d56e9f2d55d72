// Stands for Compose's Offset (the real one) and its packed value.
package geometry

import androidx.compose.ui.geometry.Offset

typealias Position = Offset

val Position.packed: Long
    get() = packedValue

/** Offset under the name PackedPoint. */
typealias PackedPoint = Offset
