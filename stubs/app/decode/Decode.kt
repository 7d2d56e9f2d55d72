// Stand in for Coil's decode inputs: DecodeOptions (Options: the context and the bitmap config),
// DecodeRequest (SourceFetchResult: the fetched image source) and OptionUtils (Options.bitmapConfig).
package app.decode

import android.content.Context
import android.graphics.Bitmap
import app.image.SourceHolder

class DecodeOptions(@JvmField val context: Context, @JvmField val config: Bitmap.Config = Bitmap.Config.ARGB_8888)

class DecodeRequest(@JvmField val source: SourceHolder)

object OptionUtils {
    @JvmStatic
    fun bitmapConfig(options: DecodeOptions): Bitmap.Config = options.config
}
