package app.data

/** A sorted entry's key; [ORDER] orders keys as they are declared. */
enum class SortKey {
    ;

    companion object {
        @JvmField
        val ORDER: Comparator<SortKey> = naturalOrder()
    }
}

/** An entry ordered by its [key], then its [rank]. */
class SortedEntry(@JvmField val key: SortKey, @JvmField val rank: Int)
