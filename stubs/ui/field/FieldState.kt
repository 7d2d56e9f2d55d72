// Stands for foundation's internal text-field state (LegacyTextFieldState: focus and the text's layout)
// under the name ui.field.FieldState, as a plain stand-in.
package ui.field

import androidx.compose.ui.text.TextLayoutResult

class FieldState {
    var focused = false
    var layout: TextLayoutResult? = null

    fun hasFocus() = focused
}
