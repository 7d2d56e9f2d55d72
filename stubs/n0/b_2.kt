// Stands for the floating toolbar's menu lambdas under their R8 name (plain, see n0.f_2): kind 0 an
// item's tap, which hands the request on to the menu's session (p0.d_2.onItem), kind 1 the mode's end,
// which drops the shown mode.
package n0

class b_2(@JvmField val toolbar: f_2, @JvmField val request: p0.d_2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) request.onItem() else toolbar.h = null
    }
}
