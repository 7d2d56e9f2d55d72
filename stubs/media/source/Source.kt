// Stands for media3's ProgressiveMediaPeriod (its seek map) and MediaPeriodId (DispatchRunnable
// kinds 3, 6 and the last).
package media.source

import media.extractor.SeekTable

class SourcePeriod {
    @JvmField var seekTable: SeekTable? = null
    fun setSeekTable(table: SeekTable) { seekTable = table }
}

class PeriodId(@JvmField val periodUid: Any?, private val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
    fun sameAs(other: PeriodId?) = other != null && periodUid == other.periodUid && adGroupIndex == other.adGroupIndex
}
