@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.text's TextRangeKt under its R8 name: `b(start, end)` is
// TextRange(start, end) as its packed value.
package v2

import androidx.compose.ui.text.TextRange

object d0_2 {
    @JvmStatic
    fun b(start: Int, end: Int): Long = TextRange(start, end).packedValue
}
