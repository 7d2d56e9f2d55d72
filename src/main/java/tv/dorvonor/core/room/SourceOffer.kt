package tv.dorvonor.core.room

/**
 * A host's candidate — the *source stream* a member plays.
 */
class SourceOffer(
    val content: SourceContent,
    val candidateId: String,
    val candidateUrl: String,
    val quality: String?,
)
