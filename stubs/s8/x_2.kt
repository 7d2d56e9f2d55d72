// Plain stand-in for Guava's immediate (void) future under its R8 name.
package s8

class x_2 {
    companion object {
        @JvmField val j = x_2()
    }
}
