// Stands for ExoPlayerImplInternal.PlaybackInfoUpdate (DispatchRunnable's last kind).
package updates

class PlaybackUpdate(@JvmField val state: Any?) {
    @JvmField var operationAcks = 0
    @JvmField var hasDiscontinuity = false
    @JvmField var discontinuityReason = 0
}
