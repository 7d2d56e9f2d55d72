// Stands for foundation's lazy-grid default span under its R8 name: `b` one line's span.
package e0

object s_2 {
    @JvmField val b: Int = 1
}
