/*
 * Record of one candidate at an epoch; content, URL and start second may be null.
 */
package tv.dorvonor.core.room

data class Source(
    val content: SourceContent?,
    val candidateId: String,
    val candidateUrl: String?,
    val epoch: Long,
    val durationSec: Double,
    val startSec: Double?,
)
