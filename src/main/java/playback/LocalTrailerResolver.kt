package playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import tv.dorvonor.core.net.CatalogueApi
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.PlaybackApi
import tv.dorvonor.core.ui.Dorvonor

/** Finds the trailer of a title: its video's stream, or null when it has none. */
fun interface TrailerResolver {
    suspend fun resolve(id: String): String?
}

/** The trailer resolver in force; outside a rail of titles ([catalogueTrailers]) no title has a trailer. */
object LocalTrailerResolver {
    @JvmField
    val real = staticCompositionLocalOf { TrailerResolver { null } }

    val current: TrailerResolver
        @Composable get() = real.current
}

/** The trailers of the titles [items] gives (as they are when asked) from the catalogue: a title's first trailer, played from the stream the server names for it. */
fun catalogueTrailers(catalogue: CatalogueApi, playback: PlaybackApi, items: () -> List<Item>) = TrailerResolver { id ->
    val item = items().firstOrNull { it.id == id } ?: return@TrailerResolver null
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        runCatching { catalogue.title(item.type, item.id, "", Dorvonor.lang()).trailers.firstOrNull()?.let { playback.trailer(it.key) } }.getOrNull()
    }
}
