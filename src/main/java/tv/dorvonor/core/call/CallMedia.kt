package tv.dorvonor.core.call

/** An opaque handle to a media track. */
interface MediaHandle

/** Local capture: the mic and the camera. */
interface CallMedia {
    val audio: MediaHandle?
    val video: MediaHandle?
    /** The mic level, 0..1. */
    fun level(): Double
    fun setMicEnabled(enabled: Boolean)
    fun startMic(): Boolean
    fun startCamera(): Boolean
    fun stopCamera()
    fun stop()
}
