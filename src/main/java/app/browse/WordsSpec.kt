/*
 * Describes text as a string resource id with format arguments and an optional count, printed as
 * Words.
 */
package app.browse

data class WordsSpec(val res: Int, val args: List<Any> = emptyList(), val count: Int? = null) : TextSpec {
    override fun toString(): String = "Words(res=$res, args=$args, count=$count)"
}
