/*
 * Zero-argument function object that forwards each call to the wrapped model's submitCode.
 */
package app.entry

import app.browse.VerificationViewModel

/** Bound reference to [VerificationViewModel.submit]. */
class ModelActionRef(private val receiver: VerificationViewModel) : () -> Unit {
  override fun invoke() {
    receiver.submitCode()
  }
}
