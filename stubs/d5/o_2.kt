// Stands for coil's request extras holder under its R8 name (Coil is not in the build): b, whether the
// placeholder came from the memory cache.
package d5

class o_2(@JvmField val b: Boolean)
