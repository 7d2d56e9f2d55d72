// Stands for media3's analytics MediaPeriodQueueTracker (TaskRunnable kind 14): the queue of
// periods and the playing, reading and current ones.
package app.queue

import app.collect.FrozenList
import app.player.PeriodInfo
import app.playback.QueueUpdateTask
import app.source.PeriodId

class PeriodQueueTracker {
    @JvmField var queue: Any? = null
    @JvmField var playingPeriod: Any? = null
    @JvmField var readingPeriod: Any? = null
    @JvmField var currentPeriod: Any? = null
    @JvmField var period: Any? = PeriodInfo()
    @JvmField var timeline: Any? = null

    fun updateTimelines(timeline: Any?) {
        this.timeline = timeline
    }

    companion object {
        /** The playing period stands for the current one; none when the queue is empty. */
        @JvmStatic fun findCurrentPeriod(player: QueueUpdateTask.Player, queue: FrozenList, playing: PeriodId?, period: PeriodInfo): PeriodId? =
            playing ?: queue.firstOrNull() as PeriodId?
    }
}
