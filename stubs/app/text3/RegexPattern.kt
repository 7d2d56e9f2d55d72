// Stands for kotlin.text.Regex under the name ValidationPatterns builds it by (Regex is final, so
// this holds one and hands matching on to it).
package app.text3

class RegexPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun matches(input: CharSequence): Boolean = regex.matches(input)
}
