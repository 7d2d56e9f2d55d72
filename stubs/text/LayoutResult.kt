// Stands for Compose's TextLayoutResult as a text field's state holds it.
package text

import androidx.compose.ui.text.TextLayoutResult

class LayoutResult(@JvmField val real: TextLayoutResult)
