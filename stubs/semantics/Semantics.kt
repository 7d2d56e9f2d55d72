// Stands for androidx.compose.ui.semantics under descriptive names: SemanticsReceiver and Semantics are
// SemanticsPropertyReceiver, and SemanticsKeys.marker is testTagsAsResourceId, an Android-only key
// that the desktop artifact lacks, so it is made here under the same name; SemanticsActionKeys,
// SemanticsExtensions and LabeledAction are the player's progress bar's names for SemanticsActions,
// the receiver's setters and AccessibilityAction.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

typealias SemanticsReceiver = SemanticsPropertyReceiver
typealias Semantics = SemanticsPropertyReceiver

/** The receiver's role (Role's order: Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList), heading and description. */
object SemanticsProps {
    private val roles = androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }

    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }

    fun heading(receiver: SemanticsPropertyReceiver) = receiver.heading()

    fun contentDescription(receiver: SemanticsPropertyReceiver, label: String) { receiver.contentDescription = label }
}

object SemanticsKeys {
    @JvmField
    val marker = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")

    /** SemanticsProperties.ProgressBarRangeInfo */
    @JvmField
    val progressRange = androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo
}

/** AccessibilityAction (a label and the action). */
typealias LabeledAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>

/** SemanticsActions under the player's compiled names: setProgress is SetProgress. */
object SemanticsActionKeys {
    @JvmField
    val setProgress = androidx.compose.ui.semantics.SemanticsActions.SetProgress
}

/** The receiver's property setters: setContentDescription is `contentDescription = `. */
object SemanticsExtensions {
    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, label: String) {
        receiver.contentDescription = label
    }
}

/** The receiver's selected and contentDescription setters, as the compiled semantics blocks call them. */
object SemanticsSetters {
    @JvmStatic
    fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }

    @JvmStatic
    fun setLabel(receiver: SemanticsPropertyReceiver, label: String) {
        receiver.contentDescription = label
    }
}
