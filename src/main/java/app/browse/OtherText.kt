/*
 * Wraps a single text string, printed as Other(text=...).
 */
package app.browse

data class OtherText(
    val text: String,
) {
    override fun toString(): String = "Other(text=$text)"
}
