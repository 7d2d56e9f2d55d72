// Stands for media3's MediaLoadData (TaskRunnable kinds 17 and the last).
package app.data

class MediaLoadData
