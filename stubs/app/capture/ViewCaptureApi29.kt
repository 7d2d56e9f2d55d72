// Stands for Compose ui's API-29 content-capture shim: a view's content-capture session.
package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ViewCaptureApi29 {
    @JvmStatic
    fun session(view: View): ContentCaptureSession? = view.contentCaptureSession
}
