package playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** Finds the trailer of a title: its video's key, or null when it has none. */
fun interface TrailerResolver {
    suspend fun resolve(id: String): String?
}

/**
 * The trailer resolver in force. No player is in the build yet, so the one given resolves
 * nothing: no title has a trailer.
 */
object LocalTrailerResolver {
    @JvmField
    val real = staticCompositionLocalOf { TrailerResolver { null } }

    val current: TrailerResolver
        @Composable get() = real.current
}
