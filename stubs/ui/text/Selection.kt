// Stands for Compose's TextRange (boxed, as a LaunchedEffect key) under the name ui.text.Selection.
package ui.text

import androidx.compose.ui.text.TextRange

data class Selection(val range: TextRange) {
    companion object {
        @JvmStatic
        fun isCollapsed(range: TextRange): Boolean = range.collapsed
    }
}
