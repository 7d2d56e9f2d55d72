// Stands for the Compose runtime's error report (composeRuntimeError logs before it throws) under the
// name flow.state.Logger.
package flow.state

object Logger {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.e("ComposeRuntime", message)
    }
}
