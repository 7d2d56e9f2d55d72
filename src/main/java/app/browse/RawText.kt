/*
 * A TextSpec holding literal text, printed as Raw(text=...).
 */
package app.browse

data class RawText(val text: String) : TextSpec {
    override fun toString(): String = "Raw(text=$text)"
}
