// Stands for media3's LoadEventInfo and MediaPeriodId (TaskRunnable kinds 14 to 17).
package app.source

class LoadEventInfo
class PeriodId
