/*
 * Keeps the player's subtitle size and its audio and subtitle offsets in a private preferences
 * file; read passes what it loads through clean, so callers get a known size and offsets within
 * range.
 */
package tv.dorvonor.core.net

import android.content.Context

/** The player's local preferences: subtitle size and the audio and subtitle offsets, kept on the device. */
object PlayerOptions {
    data class Values(val size: String = "medium", val audioOffsetMs: Long = 0L, val subtitleOffsetMs: Long = 0L)

    @JvmField
    val SIZES = listOf("small", "medium", "large", "xlarge")

    /**
     * Both offsets are held to ±5 s, e.g. 7000 ms becomes 5000 and -9000 becomes -5000.
     */
    private const val MAX_OFFSET_MS = 5_000L

    fun clampAudio(ms: Long): Long = ms.coerceIn(-MAX_OFFSET_MS, MAX_OFFSET_MS)

    fun clampSubtitle(ms: Long): Long = ms.coerceIn(-MAX_OFFSET_MS, MAX_OFFSET_MS)

    /** An unknown size becomes medium; offsets are clamped. */
    fun clean(v: Values): Values =
        Values(if (v.size in SIZES) v.size else "medium", clampAudio(v.audioOffsetMs), clampSubtitle(v.subtitleOffsetMs))

    fun read(context: Context): Values {
        val prefs = context.getSharedPreferences("dorvonor-player-v1", 0)
        // A missing key falls back to medium and zero offsets.
        return clean(Values(prefs.getString("size", "medium")!!, prefs.getLong("audioOffsetMs", 0L), prefs.getLong("subtitleOffsetMs", 0L)))
    }

    /**
     * Values are stored as given; apply saves them in the background.
     */
    fun write(context: Context, v: Values) {
        context.getSharedPreferences("dorvonor-player-v1", 0).edit()
            .putString("size", v.size).putLong("audioOffsetMs", v.audioOffsetMs).putLong("subtitleOffsetMs", v.subtitleOffsetMs).apply()
    }
}
