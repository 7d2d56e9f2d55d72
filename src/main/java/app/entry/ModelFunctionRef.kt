/*
 * Adapts the model to a plain () -> Unit, so each invoke runs submitCode once.
 */
package app.entry

import app.browse.VerificationViewModel

/** Bound reference to [VerificationViewModel.submit]. */
class ModelFunctionRef(private val receiver: VerificationViewModel) : () -> Unit {
  override fun invoke() {
    receiver.submitCode()
  }
}
