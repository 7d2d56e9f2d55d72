package app.dorvonor.model

import tv.dorvonor.core.net.Season

/** What the player launcher starts: [type] [id] ([title]; a series at [season]x[episode] of [seasons]) and a room's [savedState]. */
data class LaunchRequest(val type: String, val id: String, val title: String, val season: Int?, val episode: Int?, val seasons: List<Season>, val savedState: String?) {
    // The same parts under their R8 names, as PlayerLauncher reads them.
    val a get() = type
    val b get() = id
    val c get() = title
    val d get() = season
    val e get() = episode
    val f get() = seasons
    val g get() = savedState
}
