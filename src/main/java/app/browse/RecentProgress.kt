/*
 * Pairs a Progress with an optional Title, and bases equality, hashing and printing on both
 * fields.
 */
package app.browse

import tv.dorvonor.core.net.Progress
import tv.dorvonor.core.net.Title

class RecentProgress(val progress: Progress, val title: Title?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentProgress) return false

        if(progress != other.progress) return false
        if(title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = progress.hashCode()
        // title is nullable, so this call resolves to Kotlin's nullable hashCode extension, and a
        // null title adds 0; a progress hash of h with no title gives 31*h.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "Recent(progress=$progress, title=$title)"
    }
}
