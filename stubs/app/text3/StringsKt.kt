// Stands for kotlin.text's StringsKt under the app's renamed package: split(text, delimiters) and take (truncate), as
// Java calls it.
@file:JvmName("StringsKt")

package app.text3

fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

/** take(n): the first [n] characters of [text]. */
fun truncate(n: Int, text: String): String = text.take(n)
