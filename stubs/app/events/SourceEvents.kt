// Stands for media3's MediaSourceEventListener and its EventDispatcher (TaskRunnable kind 19 and
// the last).
package app.events

import app.data.MediaLoadData
import app.source.LoadEventInfo
import app.source.PeriodId

interface SourceEventListener {
    fun onError(windowIndex: Int?, periodId: PeriodId?, error: Exception)
    fun onLoadEvent(windowIndex: Int?, periodId: PeriodId?, info: LoadEventInfo)
    fun onMediaData(windowIndex: Int?, periodId: PeriodId?, data: MediaLoadData)
}

class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
