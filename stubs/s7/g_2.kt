// Stands for coil's ImageRequest under its R8 name (Coil is not in the build): the image's data and
// i, its memory cache policy (j: writes enabled).
package s7

class g_2(@JvmField val data: Any?) {
    @JvmField val i = CachePolicy(true)

    class CachePolicy(@JvmField val j: Boolean)
}
