// Stands for media3's SeekMap (DispatchRunnable kind 3).
package media.extractor

class SeekTable
