/*
 * Picks the PlaybackTarget a title's play button starts, reading the profile's media feed from
 * feedStore. A non-series title gets a target with no season or episode. A series first flattens
 * its episodes in season order. It then takes the in-progress episode, or the one after the last
 * finished one. Failing both, it falls back to the first episode of the first season numbered
 * above 0.
 */
package app.feed

import playback.PlaybackTarget
import state.FeedStore
import tv.dorvonor.core.net.Episode
import tv.dorvonor.core.net.MediaFeed
import tv.dorvonor.core.net.Title

// DetailScreenContent's detail case: what its play button plays.
fun playTarget(feedStore: FeedStore, title: Title): PlaybackTarget? {
    // Movies play from the start; series resume from progress or start at the first regular episode.
    val target: PlaybackTarget?
    if (title.item.type != "series") {
        target = PlaybackTarget(title.item.type, title.item.id, title.item.name, null, null, title.seasons)
    } else {
        val feed = feedStore.mediaFeed.value as MediaFeed?
        var episode: Episode?
        if (title.item.type == "series" && feed != null) {
            val current = feed.inProgress.firstOrNull {
                it.type == "series" && it.id == title.item.id && it.season != null && it.episode != null
            }
            val lastFinished = feed.lastFinished["series:" + title.item.id]
            val seasonNumbers = title.seasons.map { it.season }
            // False sorts before true, so season 0 goes last: seasons [0, 2, 1] become [1, 2, 0].
            val ordered = seasonNumbers.sortedWith(compareBy<Int>({ it == 0 }, { it }))
            val allEpisodes = ArrayList<Episode>()
            for (number in ordered) {
                allEpisodes.addAll(title.seasons.first { it.season == number }.episodes)
            }
            // The in-progress entry wins unless a finished entry is strictly newer.
            if (current != null && (lastFinished == null || current.updatedAt >= lastFinished.updatedAt)) {
                // A negative index gives null through getOrNull, which leads to the fallback
                // below.
                episode = allEpisodes.getOrNull(android.support.v4.media.session.b_2.Z(allEpisodes, current))
            } else if (lastFinished != null) {
                val finishedIndex = android.support.v4.media.session.b_2.Z(allEpisodes, lastFinished)
                if (finishedIndex >= 0) {
                    episode = allEpisodes.getOrNull(finishedIndex + 1)
                    // Moving on into season 0 is allowed only when the finished episode was itself
                    // in season 0.
                    if (episode != null && episode.season == 0) {
                        val finishedSeason = lastFinished.season
                        if (finishedSeason == null || finishedSeason != 0) {
                            episode = null
                        }
                    }
                } else {
                    episode = null
                }
            } else {
                episode = null
            }
        } else {
            episode = null
        }
        if (episode == null) {
            var season = title.seasons.firstOrNull { it.season > 0 }
            if (season == null) {
                season = title.seasons.firstOrNull()
            }
            val seasonEpisodes = season?.episodes
            episode = if (seasonEpisodes != null) seasonEpisodes.firstOrNull() else null
        }
        // With no seasons, or no episodes in the chosen season, there is nothing to play.
        target = if (episode == null) {
            null
        } else {
            PlaybackTarget(title.item.type, title.item.id, title.item.name, episode.season, episode.episode, title.seasons)
        }
    }
    return target
}
