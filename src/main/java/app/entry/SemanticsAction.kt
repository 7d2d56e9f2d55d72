package app.entry

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

/** Semantics block that sets the selected state and the content description of a node. */
class SemanticsAction(
  val text: String,
  val kind: Int,
  val enabled: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Both branches set the same two properties, so kind does not change the result.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    when (kind) {
      0 -> {
        receiver.selected = enabled
        receiver.contentDescription = text
      }
      else -> {
        receiver.selected = enabled
        receiver.contentDescription = text
      }
    }
  }
}
