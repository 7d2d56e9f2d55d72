// Stands for media3's Timeline.Period (TaskRunnable kind 14).
package app.player

class PeriodInfo
