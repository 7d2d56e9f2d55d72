package app.cache

/** The pages a detail screen has seen, the [capacity] most recently used kept. */
class PageCache(private val capacity: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > capacity
}
