package app.browse

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// SuspendActions' last case: the rating's poll.
fun pollRating(rating: RatingState) {
                // The poller starts only from the idle rating state, so repeated calls don't start
                // several pollers.
                if (rating.ratingSource.value == RatingIdle) {
                    rating.scope.launch(block = RtAnswerPoller(rating, null))
                }
}

/** The coroutine that polls [rating]'s score. */
class RtAnswerPoller(private val rating: RatingState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rating.pollRtAnswer()
}
