package format

import androidx.compose.runtime.Composer

/** A position as the detail shows it: h:mm:ss, or m:ss under an hour. */
object TimeFormat {
    @JvmStatic
    fun format(position: Long, composer: Composer): String {
        val seconds = position / 1000
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }
}
