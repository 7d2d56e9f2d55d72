@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.graphics.Shadow under its R8 name, from a blur radius and a packed
// colour and offset.
package r1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

fun n0_2(blurRadius: Float, color: Long, offset: Long) = Shadow(Color(color.toULong()), Offset(offset), blurRadius)
