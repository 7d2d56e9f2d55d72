// Stands for a foundation gesture node under its R8 name (internal in the served foundation, so a
// plain stand-in): g the channel its events arrive on; G scrolls a delta through a scroll scope and
// gives what it took (DispatchLambda's last kind; the nested-scroll passes are left out).
package x

class g1_2(@JvmField val g: v9.c_2) {
    fun G(scope: c2_2, delta: Float): Float = scope.scrollBy(delta)
}
