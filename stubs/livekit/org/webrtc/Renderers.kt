// Stands for WebRTC's EglRenderer and VideoFileRenderer (TaskRunnable kinds 1 to 3): no frames are
// drawn on a JVM, so a renderer only keeps its listeners and a file renderer releases its frames.
package livekit.org.webrtc

import java.util.concurrent.CountDownLatch

class EglRenderer {
    @JvmField val frameListeners = ArrayList<FrameListener>()
    @JvmField val renderListeners = ArrayList<RenderListener>()

    fun interface FrameListener { fun onFrame(frame: android.graphics.Bitmap) }
    fun interface RenderListener { fun onRender() }

    companion object {
        @JvmStatic fun applyFrameListener(renderer: EglRenderer, latch: CountDownLatch, listener: FrameListener) {
            renderer.frameListeners.add(listener)
            latch.countDown()
        }

        @JvmStatic fun applyRenderListener(renderer: EglRenderer, latch: CountDownLatch, listener: RenderListener) {
            renderer.renderListeners.add(listener)
            latch.countDown()
        }
    }
}

class VideoFrame(private val buffer: I420Buffer) {
    interface I420Buffer { fun release() }

    fun release() = buffer.release()
}

class VideoFileRenderer {
    companion object {
        @JvmStatic fun processBuffer(renderer: VideoFileRenderer, buffer: VideoFrame.I420Buffer, frame: VideoFrame) {
            buffer.release()
            frame.release()
        }
    }
}
