// Stand for coil's request Options (n_2) and SuccessResult (p_2) under their R8 names (Coil is not in
// the build): the result holds the image, its request, where it came from and its cache keys.
package s7

class n_2

class p_2(
    @JvmField val image: Any?,
    @JvmField val request: g_2,
    @JvmField val dataSource: Any?,
    @JvmField val memoryCacheKey: Any?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)
