// Stands for androidx.compose.ui.semantics under its R8 names: s2.a0_2 is SemanticsPropertyReceiver,
// s2.j_2 a boxed Role, s2.p_2.a = Modifier.semantics and s2.x_2 the property setters (b heading,
// c contentDescription, d role, f selected). Each hands on to the real semantics.
package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import k1.ModifierOf
import k1.o_2

typealias a0_2 = SemanticsPropertyReceiver

class j_2(@JvmField val value: Int) {
    val real: Role get() = roleOf(value)

    companion object {
        /** Role's values: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
        @JvmStatic
        fun roleOf(value: Int): Role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
    }
}

object p_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): o_2 =
        ModifierOf.of(modifier.semantics(mergeDescendants) { compose.Calls.invoke(properties, this) })
}

object x_2 {
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = j_2.roleOf(role)
    }

    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }
}
