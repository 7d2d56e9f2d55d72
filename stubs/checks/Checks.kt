// Stands for Guava's Preconditions.checkState and checkPositionIndex, and Kotlin's outlined
// precondition failure (reportError: checkNotNull's throw, which never returns).
package checks

object Checks {
    @JvmStatic
    fun checkState(ok: Boolean) = check(ok)

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
        return index
    }

    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}
