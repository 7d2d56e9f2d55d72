// Stands for media3's video renderer event dispatcher and its listener (DispatchRunnable kinds 4
// to 7).
package media.render

import util.selection.VideoDimensions

fun interface VideoSizeListener {
    fun onVideoSizeChanged(size: VideoDimensions)
}

class RendererEvents(@JvmField val listener: VideoSizeListener)

interface RendererListener
