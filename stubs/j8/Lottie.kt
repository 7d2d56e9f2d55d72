// Stands for Lottie's utilities under their R8 names: j8.c_2 is its Logger (b = warning), j8.i_2
// its Utils (d = resizeBitmapIfNeeded).
package j8

import android.graphics.Bitmap
import android.util.Log

object c_2 {
    @JvmStatic fun b(message: String, error: Throwable) {
        Log.w("LOTTIE", message, error)
    }
}

object i_2 {
    /** The bitmap at the asset's size: scaled (and the original recycled) when it differs. */
    @JvmStatic fun d(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (bitmap.width == width && bitmap.height == height) return bitmap
        val resized = Bitmap.createScaledBitmap(bitmap, width, height, true)
        bitmap.recycle()
        return resized
    }
}
