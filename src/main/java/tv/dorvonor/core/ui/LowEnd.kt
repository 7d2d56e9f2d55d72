package tv.dorvonor.core.ui

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings

/** Device capability flags: animations turned off, a low-RAM device, and the heap class in MB. */
data class LowEnd(val reducedMotion: Boolean, val lowRam: Boolean, val memoryClass: Int) {
    companion object {
        fun of(context: Context): LowEnd {
            val am = context.getSystemService(ActivityManager::class.java)
            val scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            return LowEnd(scale == 0f, am?.isLowRamDevice == true, am?.memoryClass ?: 0x100)
        }
    }
}
