/*
 * Identifies content by kind and imdbId; title, season and episode default to null.
 */
package tv.dorvonor.core.room

data class SourceContent(
    val kind: String,
    val imdbId: String,
    val title: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
)
