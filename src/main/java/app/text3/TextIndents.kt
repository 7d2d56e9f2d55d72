/*
 * Shifts every line left by the common indent, skips a blank first or last line and rejoins the
 * lines with "\n"; for example, "\n    a\n      b\n" becomes "a\n  b".
 */
package app.text3

fun String.trimIndent(): String {
    val lines = lines()
    // Smallest leading whitespace over the non-blank lines
    val minCommonIndent = lines
        .filter { it.isNotBlank() }
        .map { it.indexOfFirst { char -> !char.isWhitespace() }.takeIf { index -> index != -1 } ?: it.length }
        .minOrNull() ?: 0
    val lastIndex = lines.lastIndex
    val out = ArrayList<String>()
    lines.forEachIndexed { index: Int, line: String ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) return@forEachIndexed
        out += line.drop(minCommonIndent.coerceAtMost(line.length))
    }
    return out.joinToString("\n")
}
