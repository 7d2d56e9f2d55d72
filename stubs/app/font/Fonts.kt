// Stands for Compose ui-text's font weights (normal, semiBold, bold) and, plain, Compose Android's
// internal font resolver (resolve(family, weight, style, synthesis) a typeface result; an immutable
// one holds its typeface), which desktop lacks: no Android typeface is resolved here.
package app.font

object FontWeight {
    val normal = androidx.compose.ui.text.font.FontWeight.Normal
    val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
    val bold = androidx.compose.ui.text.font.FontWeight.Bold
}

interface FontResolver {
    fun resolve(family: Any?, weight: androidx.compose.ui.text.font.FontWeight, style: Int, synthesis: Int): Any
}

class ImmutableTypefaceResult(val value: Any?)
