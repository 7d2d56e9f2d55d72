/*
 * Immutable record pairing a content item with a release id, an epoch and a duration in seconds.
 */
package tv.dorvonor.core.room

data class SharedRelease(
    val content: SourceContent,
    val releaseId: String,
    val epoch: Long,
    val durationSec: Double,
)
