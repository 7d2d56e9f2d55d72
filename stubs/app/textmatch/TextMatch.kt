// Stands for kotlin's String.equals(other, ignoreCase = true) under the name app.textmatch.TextMatch.
package app.textmatch

object TextMatch {
    fun matches(text: String, other: String) = text.equals(other, ignoreCase = true)
}
