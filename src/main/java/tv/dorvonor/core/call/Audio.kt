package tv.dorvonor.core.call

import livekit.org.webrtc.AudioTrack

/** An audio track wrapped as a [MediaHandle]. */
internal class Audio(val track: AudioTrack) : MediaHandle
