// Stands for coil's ImageLoader under its R8 name (Coil is not in the build): c() is its memory
// cache, a bounded map of decoded images whose a() clears it.
package i7

class m_2(maxEntries: Int) {
    private val memoryCache = MemoryCache(maxEntries)

    fun c(): MemoryCache? = memoryCache

    class MemoryCache(private val maxEntries: Int) {
        private val entries = object : LinkedHashMap<Any, Any>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?) = size > maxEntries
        }

        @Synchronized
        operator fun get(key: Any): Any? = entries[key]

        @Synchronized
        operator fun set(key: Any, image: Any) {
            entries[key] = image
        }

        /** clear() */
        @Synchronized
        fun a() = entries.clear()
    }
}
