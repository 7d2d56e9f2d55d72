// Stands for ui-text's SpanStyle font fields (family, weight, style, synthesis: the last two boxed
// ints) under the name app.text.FontSpec, and TextStyle under the name app.text.StyleBuilder.
package app.text

class FontSpec(val family: Any?, val weight: androidx.compose.ui.text.font.FontWeight?, val style: Boxed?, val synthesis: Boxed?) {
    class Boxed(val value: Int)
}

typealias StyleBuilder = androidx.compose.ui.text.TextStyle
