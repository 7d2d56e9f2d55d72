// Stands for the text field's prepared selection (TextFieldPreparedSelection): the text and selection
// a key binding's command starts from and changes, with the offset mapping, layout and focus it reads.
package editing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class BindingContext(value: TextFieldValue, val offsetMapping: OffsetMapping, val layoutResult: Any?, val focus: MutableState<Any?>) {
    var text: String = value.text
    var selection: TextRange = value.selection
}
