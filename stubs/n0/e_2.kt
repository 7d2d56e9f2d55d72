// Stands for the floating toolbar's session completion under its R8 name (plain, see n0.f_2): `a` is
// the job the menu's caller waits on, `a()` ends it.
package n0

import kotlinx.coroutines.Job

class e_2 {
    @JvmField val a = Job()

    fun a() {
        a.complete()
    }
}
