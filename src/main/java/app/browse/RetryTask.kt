/*
 * An Outcome holding a cause, printed as Error rather than RetryTask.
 */
package app.browse

data class RetryTask(val cause: Value) : Outcome {
    override fun toString() = "Error(cause=$cause)"
}
