// Stands for Kotlin's outlined precondition failures (checkNotNull's "Required value was null."):
// the call never returns, it throws IllegalStateException with the message.
package checks

object Checks {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}
