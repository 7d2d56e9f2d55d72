package app.entry

import auth.VerificationHandler
import auth.VerificationRequest
import app.browse.VerificationViewModel

/** Runs the verification request, unless one is already running. */
class ModelRetryRef(private val receiver: VerificationViewModel) : () -> Unit {
  override fun invoke() {
    if (!receiver.isLoading()) {
      // Unlike ModelLoadRef, this leaves the previous error in place and passes
      // receiver.onResult as the second argument.
      receiver.runTask(VerificationRequest(receiver, null, 0), receiver.onResult, VerificationHandler(receiver, 0))
    }
  }
}
