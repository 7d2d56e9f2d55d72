package app.entry

import auth.VerificationHandler
import auth.VerificationRequest
import app.browse.VerificationViewModel
import common.ErrorHandler

/** Clears the error and runs the view model's request again, unless one is already running. */
class ModelLoadRef(private val receiver: VerificationViewModel) : () -> Unit {
  override fun invoke() {
    // Skipping while loading keeps requests from overlapping; the error is cleared only when a new
    // request really starts.
    if (!receiver.isLoading()) {
      receiver.codeError.value = null
      receiver.runTask(VerificationRequest(receiver, null, 1), VerificationHandler(receiver, 2), ErrorHandler(18))
    }
  }
}
