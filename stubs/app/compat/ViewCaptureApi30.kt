// Stands for Compose ui's API-30 content-capture shim: marks a view important for content capture.
package app.compat

import android.view.View

object ViewCaptureApi30 {
    @JvmStatic
    fun enable(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
