package tv.dorvonor.core.call

/** A serializable ICE candidate. Null `candidate` end-of-candidates is represented by the absence of [Ice]. */
data class Ice(
    val candidate: String,
    val sdpMid: String?,
    val sdpMLineIndex: Int?,
)
