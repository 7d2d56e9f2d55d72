// Stands for Compose's internal throwIllegalArgumentException under the name ui.internal.Checks.
package ui.internal

object Checks {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
