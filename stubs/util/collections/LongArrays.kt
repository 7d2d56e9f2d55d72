// Stands for androidx.collection's EmptyLongArray under a descriptive name.
package util.collections

class LongArrays private constructor() {
    companion object {
        @JvmField val empty = LongArray(0)
    }
}
