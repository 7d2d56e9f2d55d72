package app.browse

import tv.dorvonor.core.net.Title

/** The ready state holding the loaded [title]. */
internal data class ReadyState(val title: Title) : Listener {
    /**
     * Prints as "Ready(...)" rather than the data-class default "ReadyState(...)".
     */
    override fun toString(): String = "Ready(title=$title)"
}
