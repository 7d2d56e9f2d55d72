// Stands for the place a library reports a failure it does not rethrow (the log) under the name
// failures.Failures.
package failures

object Failures {
    @JvmStatic fun report(error: Throwable) = error.printStackTrace()
}
