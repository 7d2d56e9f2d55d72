package app.browse

import app.dorvonor.actions.CatalogueAction
import app.dorvonor.actions.CatalogueRepository
import tv.dorvonor.core.net.RtAnswer

/** The title detail is loading. */
object MediaLoading

/** The critics' [score] is known. */
data class ScoreState(val score: Int)

/** Nobody has asked for the score yet: the poller starts from here. */
object NoRating

/** The server has no score for the title, or did not give one in time. */
object ScoresMissing

// The poller's names for RatingState and its states.
typealias RtScoreViewModel = RatingState
typealias RtScoreAvailable = ScoreState
typealias RtScoreUnavailable = ScoresMissing
typealias RatingIdle = NoRating

val RatingState.repository: CatalogueRepository get() = model
val RatingState.itemId: String get() = id
val RatingState.scoreState get() = ratingSource
val RatingState.Companion.answers get() = scoresById

/** The dispatcher the catalogue's blocking calls run on. */
val CatalogueRepository.dispatcher get() = scope.dispatcher

/** The critics' score of title [id] (blocking). */
fun CatalogueRepository.rtAnswer(id: String): RtAnswer = CatalogueAction(this, id, 3).invoke() as RtAnswer
