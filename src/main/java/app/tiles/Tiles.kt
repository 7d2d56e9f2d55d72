package app.tiles

import app.feed.FeedComposables

/** Tiles in compiled form. */
object Tiles {
    /** A genre tile's stand-in while its row loads: a 160 x 90 dp placeholder. */
    @JvmStatic
    fun placeholderTile(changed: Int, composer: androidx.compose.runtime.Composer) = FeedComposables.placeholderCard(160f, 90f, u0.e0_2.of(composer), changed)
}
