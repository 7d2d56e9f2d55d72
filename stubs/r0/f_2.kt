// Stands for foundation's LegacyTextFieldState under its R8 name, as a text field's SetSelection
// action reads it (internal in the served foundation, so a plain stand-in that nothing builds): E
// its offset mapping, C whether it has focus, z its value, F its selection manager, A its value
// callback (v).
package r0

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class f_2(
    @JvmField val E: OffsetMapping,
    @JvmField val C: Boolean,
    @JvmField val z: TextFieldValue,
    @JvmField val F: t0.q1_2,
    @JvmField val A: Callbacks,
) {
    class Callbacks(@JvmField val v: (TextFieldValue) -> Unit)
}
