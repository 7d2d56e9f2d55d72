package app.browse

/**
 * A browse entry that is unavailable, keeping its handle and code.
 */
data class UnavailableItem(val handle: String, val code: String) : BrowseItem {
    /**
     * Prints both fields, e.g. handle a and code b give Unavailable(handle=a, code=b).
     */
    override fun toString(): String = "Unavailable(handle=$handle, code=$code)"
}
