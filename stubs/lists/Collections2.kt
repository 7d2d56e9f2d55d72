// Stands for kotlin's EmptyList under a descriptive name.
package lists

class Collections2 private constructor() {
    companion object {
        @JvmField val empty: List<Nothing> = emptyList()
    }
}
