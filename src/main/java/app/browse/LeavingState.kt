/*
 * The LadderState for leaving to a URL, printed with that URL.
 */
package app.browse

data class LeavingState(val url: String) : LadderState {
    override fun toString(): String = "Leaving(url=$url)"
}
