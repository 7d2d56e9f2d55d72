// Stands for Compose foundation's dropdown text context-menu provider under its R8 name (plain, see
// p0.d_2): `c` holds the request the dropdown shows, null when closed.
package p0

import androidx.compose.runtime.mutableStateOf

class c_2 {
    @JvmField val c = mutableStateOf<b_2?>(null)
}
