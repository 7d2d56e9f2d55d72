// Stands for foundation's queue of focus requests waiting for their node (SuspendActions' kind 0
// flushes it): each request is handed on to Compose's FocusRequester.
package app.focus

import androidx.compose.ui.focus.FocusRequester

class FocusRequestQueue {
    val requests = ArrayList<FocusRequester>()

    companion object {
        @JvmStatic
        fun flush(queue: FocusRequestQueue) {
            val pending = queue.requests.toList()
            queue.requests.clear()
            pending.forEach { it.requestFocus() }
        }
    }
}
