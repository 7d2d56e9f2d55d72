// Stands for media3's forwarding source listener and the analytics collector's queue update
// (TaskRunnable kinds 14 to 17).
package app.playback

import app.events.SourceEventListener
import app.queue.PeriodQueueTracker

class ForwardingListener(@JvmField val owner: Owner) {
    class Owner(@JvmField val eventListener: SourceEventListener)
}

class QueueUpdateTask(@JvmField val collector: Collector) {
    class Collector(@JvmField val queueTracker: PeriodQueueTracker, @JvmField val player: Player)

    fun interface Player {
        fun currentTimeline(): Any?
    }
}
