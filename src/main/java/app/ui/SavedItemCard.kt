package app.ui

import app.browse.SavedItem
import app.entry.draw
import app.settings.watchedCard

/** The library's card for [item] (with its watched badge) in compiled form. */
fun savedItemCard(item: SavedItem, watched: Boolean, onClick: () -> Unit, composer: u0.e0_2, changed: Int) = draw(composer) { watchedCard(item, watched, onClick) }
