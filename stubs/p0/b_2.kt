// Stands for a text context-menu request under its R8 name (plain, see p0.d_2): its data and `b`, the
// job that ends when the menu closes.
package p0

import kotlinx.coroutines.Job

class b_2(@JvmField val data: d_2) {
    @JvmField val b = Job()
}
