// Stands for ExoPlayerImpl's pieces DispatchRunnable uses (kinds 5 to 7 and the last): the player
// with its masked position, listeners and playback info, its component listener, decoder counters,
// an audio output event, a playlist's media holders and its timeline. Plain stand-ins: the player
// stand-in (stubs/androidx/media3) has none of them.
package playback

import analytics.AnalyticsHub
import media.render.RendererListener
import media.source.PeriodId
import util.selection.MediaTimeline
import util.selection.PeriodInfo
import util.selection.VideoDimensions

class DecoderStats
class AudioOutputEvent
class VideoSizeEvent(@JvmField val size: VideoDimensions)
class MediaHolder { @JvmField var timeline: MediaTimeline? = null }
class PlaylistTimeline(@JvmField val childTimelines: Array<MediaTimeline>) : MediaTimeline() {
    override fun isEmpty() = childTimelines.all { it.isEmpty() }
}

class PlaybackState(@JvmField val timeline: MediaTimeline, @JvmField val periodId: PeriodId, @JvmField val requestedPositionUs: Long) {
    @JvmField var positionUs = requestedPositionUs
}

class ComponentListener(@JvmField val player: PlayerImpl) : RendererListener

object AudioOutputs {
    @JvmStatic fun apply(output: Any?, event: AudioOutputEvent) = (output as? MutableList<AudioOutputEvent>)?.add(event)
}

class PlayerImpl(@JvmField var playbackInfo: PlaybackState) {
    class Listeners {
        @JvmField val sent = ArrayList<Pair<Int, Any?>>()
        fun sendEvent(id: Int, event: Any?) { sent.add(id to event) }
    }

    @JvmField var videoSize: VideoDimensions? = null
    @JvmField val listeners = Listeners()
    @JvmField val analytics = AnalyticsHub()
    @JvmField val audioOutput: Any? = ArrayList<AudioOutputEvent>()
    @JvmField var pendingAcks = 0
    @JvmField var discontinuityReason = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var maskedWindowIndex = -1
    @JvmField var maskedPositionMs = 0L
    @JvmField val mediaHolders = ArrayList<MediaHolder>()
    @JvmField val period = PeriodInfo()

    fun getCurrentWindowIndex() = maxOf(maskedWindowIndex, 0)

    fun updatePlaybackInfo(state: PlaybackState, timelineReason: Int, discontinuity: Boolean, reason: Int, positionUs: Long, windowIndex: Int, repeat: Boolean) {
        playbackInfo = state
        if (discontinuity) state.positionUs = positionUs
    }
}
