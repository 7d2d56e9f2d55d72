package app.feed2

import androidx.compose.ui.Modifier
import tv.dorvonor.core.net.Item

/** Whether [items] mix titles of more than one type (films and series). */
fun hasMixedTypes(items: List<Item>): Boolean = items.distinctBy { it.type }.size > 1

/**
 * The line under a wide hero's title: its year, at most three genres and its rating, as far as
 * they are known. Example: "2019 · Drama, Mystery · 7.4".
 */
fun heroMetaLine(item: Item): String = listOfNotNull(
    Regex("\\d{4}").find(item.releaseInfo)?.value,
    item.genres.take(3).joinToString(", ").ifEmpty { null },
    item.tmdbRating?.let { "%.1f".format(it) },
).joinToString(" · ")

/**
 * Lays the content out 20dp higher, over the room its lazy row keeps above the cards for their
 * lift, so the rail sits close under its title.
 */
fun Modifier.pullUp(): Modifier = i2.e.a(this, ItemLayoutOrSearch(20f, 0))
