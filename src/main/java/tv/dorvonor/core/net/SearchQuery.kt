package tv.dorvonor.core.net

/** Where the search stands: nothing to look for, or a query due after [delayMs]. */
sealed interface SearchState {
    object Idle : SearchState

    // Not a data class: a query set again is a new search (a retry).
    class Due(val query: String, val delayMs: Long) : SearchState
}

/**
 * The search box's query. [set] takes the typed text: a blank one idles, any other is due at once
 * when asked [now], else after a pause in typing; a new query drops the chosen item.
 */
class SearchQuery(
    private val onState: (SearchState) -> Any?,
    private val onQuery: (String) -> Any?,
    private val onSelect: (Item?) -> Unit,
) {
    fun set(text: String, now: Boolean) {
        val query = text.trim()
        onSelect(null)
        onQuery(query)
        onState(if (query.isEmpty()) SearchState.Idle else SearchState.Due(query, if (now) 0 else PAUSE_MS))
    }

    companion object {
        const val PAUSE_MS = 350L
    }
}
