// Stands for androidx.compose.ui.semantics under descriptive names: SemanticsReceiver is
// SemanticsPropertyReceiver, and SemanticsKeys.marker is testTagsAsResourceId, an Android-only key
// that the desktop artifact lacks, so it is made here under the same name.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias SemanticsReceiver = SemanticsPropertyReceiver

object SemanticsKeys {
    @JvmField
    val marker = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")
}
