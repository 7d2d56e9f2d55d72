// Stands for androidx.compose.ui.text.style.TextDecoration under the name ui.decor.TextDecor.
package ui.decor

import androidx.compose.ui.text.style.TextDecoration

object TextDecor {
    @JvmField
    val linkDecoration: TextDecoration = TextDecoration.Underline
}
