@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.geometry's Size helpers under the R8 name q1.e_2: c = isEmpty of a
// packed size.
package q1

import androidx.compose.ui.geometry.Size

object e_2 {
    @JvmStatic fun c(size: Long): Boolean = Size(size).isEmpty()
}
