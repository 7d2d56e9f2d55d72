// Stands for the text field's key input (TextFieldKeyInput): what it reads to turn a key event into
// typed text (with a pending dead key) or a key binding's command, and where it sends them.
package input

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import editing.BindingContext

interface InputState {
    val focus: MutableState<Any?>
    val consume: Boolean
    val deadKeyCombiner: DeadKeyCombiner
    val bindings: KeyBindings
    val value: TextFieldValue
    val offsetMapping: OffsetMapping
    val layoutState: LayoutState
    val pendingRelease: PendingRelease?

    fun dispatch(commands: List<EditCommand>)

    fun perform(binding: KeyBinding, context: BindingContext): Boolean

    fun onValueChange(value: TextFieldValue)

    class DeadKeyCombiner {
        var deadKey: Int? = null
    }

    fun interface KeyBindings {
        fun find(event: KeyEvent): KeyBinding?
    }

    class KeyBinding(val repeatable: Boolean)

    class LayoutState(val layoutResult: Any?)

    class PendingRelease {
        var pending = false
    }
}
