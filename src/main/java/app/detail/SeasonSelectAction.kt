package app.detail

import app.browse.MediaViewModel

/** A season button's click: shows [season]'s episodes. */
class SeasonSelectAction(private val viewModel: MediaViewModel, private val season: Int) : () -> Unit {
    override fun invoke() {
        viewModel.selectedSeason.value = season
    }
}
