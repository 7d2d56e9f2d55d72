/*
 * Fetches the RT answer for the view model's item on the repository's dispatcher. Any non-pending
 * answer is cached in the shared answers map and sets scoreState.
 */
package app.browse

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.RtAnswer

// Asks up to four times, waiting between tries while the answer is still pending.
suspend fun RtScoreViewModel.pollRtAnswer() {
    var attempt = 0
    while (attempt < 4) {
        val answer = runCatching {
            withContext(repository.dispatcher) { repository.rtAnswer(itemId) }
        }.getOrDefault(RtAnswer.None)
        if (answer != RtAnswer.Pending) {
            RtScoreViewModel.answers[itemId] = answer
            scoreState.value =
                if (answer is RtAnswer.Scores) RtScoreAvailable(answer.score) else RtScoreUnavailable
            return
        }
        // There is no wait after the fourth try.
        if (attempt < 3) {
            delay(4000L)
        }
        attempt++
    }
    scoreState.value = RtScoreUnavailable
}
