// Stands for androidx.compose.ui.text.MultiParagraph under its R8 name (d = the line of an offset).
package v2

import androidx.compose.ui.text.MultiParagraph

class n_2(@JvmField val real: MultiParagraph) {
    fun d(offset: Int): Int = real.getLineForOffset(offset)
}
