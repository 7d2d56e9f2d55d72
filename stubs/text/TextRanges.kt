// Stands for Compose's TextRange companion (its Zero range, packed) under the name text.TextRanges.
package text

object TextRanges {
    val marker = androidx.compose.ui.text.TextRange.Zero
}
