/*
 * Pairs a Liked value with an optional Title, and bases equality, hashing and printing on both
 * fields.
 */
package app.browse

import tv.dorvonor.core.net.Liked
import tv.dorvonor.core.net.Title

class LikeEvent(val liked: Liked, val title: Title?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeEvent) return false

        if(liked != other.liked) return false
        if(title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liked.hashCode()
        // A null title adds 0, so a like with hash h and no title hashes to 31*h.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Like(liked=$liked, title=$title)"
    }
}
