package app.image

import android.content.Context
import tv.dorvonor.core.ui.LowEnd

/** The one image loader of the process, made on first use; a low-RAM device keeps fewer images in memory. */
object ImageLoaderCache {
    @JvmField
    var loader: i7.m_2? = null

    @JvmStatic
    fun create(context: Context, lowEnd: LowEnd): i7.m_2 = i7.m_2(if (lowEnd.lowRam) 32 else 128)
}
