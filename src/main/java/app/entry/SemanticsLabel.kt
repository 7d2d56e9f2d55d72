package app.entry

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/**
 * Semantics block that builds a content description from two parts; [kind] selects how
 * they are joined.
 */
class SemanticsLabel(
  val kind: Int,
  val first: String?,
  val second: String,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    when (kind) {
      // In kinds 0 to 2, a null first part is written as the text "null".
      0 -> receiver.contentDescription = "$first $second"
      1 -> receiver.contentDescription = "$first, $second"
      2 -> receiver.contentDescription = "$first: $second"
      // description from the first part, state description from the second
      3 -> {
        // Kind 3 throws if first is null.
        receiver.contentDescription = first!!
        receiver.stateDescription = second
      }
      4 -> receiver.contentDescription = first ?: second
      // With first "a" and second "b" this gives "b, a"; an empty first gives "b".
      5 -> receiver.contentDescription = if (first!!.isNotEmpty()) "$second, $first" else second
      else -> receiver.contentDescription = "$first: $second"
    }
  }
}
