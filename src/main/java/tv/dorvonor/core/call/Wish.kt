package tv.dorvonor.core.call

/** What the user asked for. */
internal class Wish(
    val tv: Boolean,
    val mic: Boolean,
    val cam: Boolean,
    val micDenied: Boolean,
    val camDenied: Boolean,
    val muted: Boolean = false,
)
