// Stands for Compose ui's Modifier.semantics under the name app.semantics.Semantics, in compiled form
// (s2.p_2.a), and for the semantics setters SemanticsSetter calls: SemanticsPropertyReceiver,
// SemanticsProps (the contentDescription, liveRegion and role setters, and the delegated
// properties' list, stateDescription first) and SemanticsProperties.Label (StateDescription).
package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import kotlin.reflect.KProperty

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object Semantics {
    @JvmStatic
    fun apply(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): k1.o_2 = s2.p_2.a(modifier, mergeDescendants, properties)

    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) = apply(modifier, mergeDescendants, properties)
}

object SemanticsProps {
    private val roles = Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }

    val properties: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::stateDescription)

    /** contentDescription; a null text fails as the library's setter does. */
    fun setDescription(receiver: SemanticsPropertyReceiver, text: String?) { receiver.contentDescription = text!! }

    /** liveRegion by LiveRegionMode's order: Polite, Assertive. */
    fun setMode(receiver: SemanticsPropertyReceiver, mode: Int) { receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive }

    /** role by Role's order: Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList. */
    fun setType(receiver: SemanticsPropertyReceiver, type: Int) { receiver.role = roles[type] }
}

object SemanticsProperties {
    @Suppress("UNCHECKED_CAST")
    val Label = androidx.compose.ui.semantics.SemanticsProperties.StateDescription as SemanticsPropertyKey<String?>
}
