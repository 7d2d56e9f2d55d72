/*
 * Task state holding the throwable that ended a task; its text form is labelled Failed.
 */
package app.browse

data class ErrorResult2(val error: Throwable) : TaskState {
    override fun toString(): String = "Failed(error=$error)"
}
