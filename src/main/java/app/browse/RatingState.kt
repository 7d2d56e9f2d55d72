/*
 * Seeds one title's observable rating from a companion cache that every instance shares, keyed by
 * title id.
 */
package app.browse

import app.dorvonor.actions.CatalogueRepository
import flow.state.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap
import tv.dorvonor.core.net.RtAnswer

class RatingState(
    val model: CatalogueRepository,
    val id: String,
    val scope: CoroutineScope,
) {
    /**
     * Evaluated once at construction, so later cache writes don't change this state.
     */
    val ratingSource = mutableStateOf(
        when (val r = scoresById[id]) {
            is RtAnswer.Scores -> ScoreState(r.score)
            // No entry gives NoRating, while a non-Scores answer gives ScoresMissing.
            null -> NoRating
            else -> ScoresMissing
        }
    )


    companion object {
        val scoresById = ConcurrentHashMap<String, RtAnswer>()
    }
}
