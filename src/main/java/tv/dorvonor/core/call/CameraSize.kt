package tv.dorvonor.core.call

/** Requested camera capture size and frame rate. */
data class CameraSize(
    val width: Int,
    val height: Int,
    val frameRate: Int,
)
