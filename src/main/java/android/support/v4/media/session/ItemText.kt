package android.support.v4.media.session

import tv.dorvonor.core.net.Item

/** An item's texts as the compiled bodies show them. */
object ItemText {
    /** Its release and genres, joined by " · ", as the title's page shows them. */
    fun subtitle(item: Item): String = listOf(item.releaseInfo, item.genres.joinToString(", ")).filter { it.isNotEmpty() }.joinToString(" · ")
}
