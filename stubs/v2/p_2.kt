// Stands for an internal range of Compose's text (start `b`, end `c`) under its R8 name; plain, as the
// served one is internal.
package v2

class p_2(@JvmField val b: Int, @JvmField val c: Int)
