// Stands for Compose's throwIllegalStateException under a descriptive name.
package app.check

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
