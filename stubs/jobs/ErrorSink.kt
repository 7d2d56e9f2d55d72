// Stands for a library place that failures are reported to.
package jobs

fun interface ErrorSink {
    fun report(error: Throwable)
}
