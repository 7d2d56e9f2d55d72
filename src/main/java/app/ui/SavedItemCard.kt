package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.browse.SavedItem
import app.settings.watchedCard

/** The library's card for [item] (with its watched badge) in compiled form. */
fun savedItemCard(item: SavedItem, watched: Boolean, onClick: () -> Unit, composer: u0.e0_2, changed: Int) {
    val made: @Composable () -> Unit = { watchedCard(item, watched, onClick) }
    @Suppress("UNCHECKED_CAST")
    (made as (Composer, Int) -> Unit).invoke(composer.real, 0)
}
