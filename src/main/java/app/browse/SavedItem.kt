package app.browse

import tv.dorvonor.core.net.Saved
import tv.dorvonor.core.net.Title

// A saved entry joined with its title, if any. The display name falls back to
// the saved entry's name when the title has no non-empty name.
data class SavedItem(val saved: Saved, val title: Title?) {
    val displayName: String
        get() = title?.item?.name?.takeIf { it.isNotEmpty() } ?: saved.name

    /** The saved entry, as the compiled library grid names it. */
    val entry: Saved get() = saved

    /**
     * Prints as Item and leaves out displayName.
     */
    override fun toString() = "Item(saved=$saved, title=$title)"
}
