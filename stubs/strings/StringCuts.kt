// Stands for kotlin.text's take under a descriptive name.
package strings

object StringCuts {
    fun keepFirst(n: Int, text: String): String = text.take(n)
}
