package tv.dorvonor.core.room

/**
 * Waits for the answer to one host's source offer — pure logic, no Android.
 *
 * A member accepts the *epoch the room settles on*, not the one this offer
 * named, so a newer epoch for the same content counts as an acceptance.
 */
class SourcePinWatcher(private val timeoutMs: Long = TIMEOUT_MS) {
    enum class Outcome { ACCEPTED, REJECTED, UNRELATED, TIMEOUT }

    data class Answer(val outcome: Outcome, val room: Room)

    private var armed = false
    private var expectedEpoch: Long = -1L
    private var target: SourceContent? = null
    private var onAnswer: ((Answer) -> Unit)? = null

    val waiting: Boolean get() = armed

    /** Starts waiting for the room to settle on [expectedEpoch] or a later one. */
    fun arm(expectedEpoch: Long, target: SourceContent, onAnswer: (Answer) -> Unit) {
        // Re-arming replaces the previous wait without calling its callback.
        this.expectedEpoch = expectedEpoch
        this.target = target
        this.onAnswer = onAnswer
        armed = true
    }

    /**
     * Judges a settled room. A newer epoch is accepted when it plays what was
     * asked for and unrelated otherwise; settling on exactly the expected epoch
     * is a rejection.
     */
    fun answer(room: Room) {
        if (!armed) return
        val expected = target ?: return
        // A room with no settled epoch leaves the wait armed.
        val settled = room.sourceEpoch ?: return
        // An epoch older than expected matches neither branch, so the wait stays armed.
        when {
            settled > expectedEpoch -> {
                val content = room.content
                finish(
                    Answer(
                        if (content != null && content.imdbId == expected.imdbId &&
                            content.season == expected.season && content.episode == expected.episode
                        ) Outcome.ACCEPTED else Outcome.UNRELATED,
                        room,
                    ),
                )
            }
            settled == expectedEpoch -> {
                finish(Answer(Outcome.REJECTED, room))
            }
        }
    }

    /** Called by the owner's timer. A stale timeout aimed at a wait already answered does nothing. */
    fun timeout() {
        if (!armed) return
        val expected = target ?: return
        finish(
            Answer(
                Outcome.TIMEOUT,
                Room(
                    "", "", null,
                    members = emptyList(),
                    source = Source(expected, "", null, expectedEpoch, 0.0, null),
                    sharedRelease = null,
                ),
            ),
        )
    }

    /**
     * armed drops first and the callback is detached before it runs, so a re-entrant answer or
     * timeout is ignored and a re-arm inside the callback survives.
     */
    private fun finish(answer: Answer) {
        armed = false
        val responder = onAnswer
        onAnswer = null
        responder?.invoke(answer)
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
