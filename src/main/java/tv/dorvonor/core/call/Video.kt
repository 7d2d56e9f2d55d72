package tv.dorvonor.core.call

import livekit.org.webrtc.VideoTrack

/** A video track wrapped as a [MediaHandle]. */
internal class Video(val track: VideoTrack) : MediaHandle {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    @Volatile var dead = false
}
