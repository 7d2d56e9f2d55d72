// Stands for the legacy text field's edit-command callback, kind 8 of an R8 lambda group of
// foundation under the name app.ui.SessionCallback: the IME's commands go through the field's edit
// processor (the served EditProcessor) and the new value to the field's callback ([sessionRef], the
// session the served one tells the new state, is kept: the session stand-in takes no state).
@file:Suppress("UNCHECKED_CAST")
package app.ui

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

class SessionCallback(
    private val processor: EditProcessor,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val sessionRef: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        val value = processor.apply(p1 as List<EditCommand>)
        onValueChange(value)
        return Unit
    }
}
