// Stands for media3's common types DispatchRunnable uses (kinds 4, 5, 12, 21, 25 and the last):
// AudioAttributes, Timeline with its Period, MediaMetadata, PlaybackException, a state update,
// Tracks and VideoSize. Plain stand-ins.
package util.selection

class AudioSettings { companion object { @JvmField val DEFAULT = AudioSettings() } }
class MetadataInfo { companion object { @JvmField val EMPTY = MetadataInfo() } }
class TrackGroups { companion object { @JvmField val EMPTY = TrackGroups() } }
class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)
class PeriodInfo { @JvmField var positionInWindowUs = 0L }
open class PlayerException(message: String) : Exception(message)

fun interface StateUpdate {
    fun apply(state: Any?): Any?
}

open class MediaTimeline {
    open fun isEmpty() = true
    open fun getPeriodByUid(uid: Any?, period: PeriodInfo): PeriodInfo = period
}
