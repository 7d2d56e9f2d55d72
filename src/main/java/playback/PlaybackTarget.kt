package playback

import tv.dorvonor.core.net.Season

/** What a play button plays: title [id] of [type], at episode [season]x[episode] for a series (null for a movie). */
data class PlaybackTarget(val type: String, val id: String, val name: String, val season: Int?, val episode: Int?, val seasons: List<Season>)
