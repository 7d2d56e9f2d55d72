// Stands for a selection handle's magnifier size lambda under its R8 name (foundation keeps it
// internal, and desktop has no magnifier): a plain stand-in that keeps the size it is given.
package t0

class d1_2(private val density: Any?, private val size: u0.u0_2, private val kind: Int) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        size.value = p1
        return Unit
    }
}
