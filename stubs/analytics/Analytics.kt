// Stands for media3's DefaultAnalyticsCollector pieces (DispatchRunnable kind 6): the event time of
// the reading period and the reported decoder-enabled event. Plain stand-ins.
package analytics

import media.source.PeriodId
import playback.DecoderStats

class EventTime(@JvmField val periodId: PeriodId?)
class DecoderEnabledEvent(@JvmField val eventTime: EventTime, @JvmField val stats: DecoderStats)

class AnalyticsHub {
    class PeriodQueue { @JvmField var readingPeriodId: Any? = null }

    @JvmField val periodQueue = PeriodQueue()
    @JvmField val events = ArrayList<Pair<Int, Any?>>()

    fun createEventTime(periodId: PeriodId?) = EventTime(periodId)
    fun reportEvent(time: EventTime, id: Int, event: Any?) { events.add(id to event) }
}
