/*
 * A TextSpec holding an id, a count n and extra arguments, empty by default.
 */
package app.browse

data class PluralText(val id: Int, val n: Int, val args: List<Any?> = emptyList()) : TextSpec {
    override fun toString(): String = "Plural(id=$id, n=$n, args=$args)"
}
