// Stand in for Coil's decoders (Coil is not in the build): SettingsComponents is Decoder.Factory,
// Decoder its ImageDecoderDecoder (over an android ImageDecoder.Source) and BitmapFactoryDecoder (over
// the holder's stream or file) merged under one name, whose decodeStep takes the lock's permit and
// decodes the holder's image into a Bitmap, closing the holder; DescriptorSupplier hands ImageDecoder
// an asset's descriptor; ArrayPool the decoders' shared buffer pool (a plain holder).
package app.image

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import app.coroutines.ContinuationBase
import app.decode.DecodeOptions
import app.decode.DecodeRequest
import app.media.io.FileRef
import java.nio.channels.Channels
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withPermit
import semaphore.BitmapCache

interface SettingsComponents {
    fun decode(request: DecodeRequest, options: DecodeOptions): Decoder?
}

class ArrayPool

class DescriptorSupplier(private val descriptor: AssetFileDescriptor) : Callable<AssetFileDescriptor> {
    override fun call() = descriptor
}

class Decoder(
    private val source: ImageDecoder.Source?,
    private val holder: SourceHolder,
    private val options: DecodeOptions,
    private val lock: BitmapCache,
) {
    constructor(holder: SourceHolder, options: DecodeOptions, lock: BitmapCache, pool: ArrayPool) : this(null, holder, options, lock)

    /** The decode's state machine: first the decoding under the lock, then (resumed) its result. */
    fun decodeStep(frame: ContinuationBase): Any? {
        val resumed = when (frame) {
            is DecodeContinuation -> if (frame.flags < 0) frame.result else null
            is DecodeRetryContinuation -> if (frame.flags < 0) frame.result else null
            else -> null
        }
        if (resumed != null) {
            y0.a_2.v0(resumed)
            return resumed
        }
        @Suppress("UNCHECKED_CAST")
        return (suspend { lock.withPermit { decode() } }).startCoroutineUninterceptedOrReturn(frame as kotlin.coroutines.Continuation<Bitmap>)
    }

    private fun decode(): Bitmap = holder.use {
        if (source != null) return ImageDecoder.decodeBitmap(source)
        val input = holder.stream?.let { Channels.newInputStream(it) } ?: (holder.source as FileRef).toFile().inputStream()
        input.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inPreferredConfig = options.config }) }
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap")
    }
}
