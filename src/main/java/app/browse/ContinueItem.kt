/*
 * Pairs a playback progress with its title and derives the short season and episode label for
 * series entries. Any other progress type gets no label.
 */
package app.browse

import tv.dorvonor.core.net.Progress
import tv.dorvonor.core.net.Title

data class ContinueItem(val progress: Progress, val title: Title) {
    fun seasonEpisodeLabel(): String? {
        if (progress.type != "series") return null
        val season = progress.season
        val episode = progress.episode
        return when {
            // Season 0 counts, so season 0 with episode 3 gives "S0 E3". A missing or negative
            // season with episode 3 falls through to "E3", and an episode of 0 or null gives null.
            season != null && season >= 0 && episode != null && episode > 0 ->
                buildString {
                    append("S")
                    append(season)
                    append(" E")
                    append(episode)
                }
            episode != null && episode > 0 -> buildString {
                append("E")
                append(episode)
            }
            else -> null
        }
    }
}
