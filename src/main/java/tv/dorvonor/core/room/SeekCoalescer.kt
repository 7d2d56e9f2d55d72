package tv.dorvonor.core.room

/**
 * Collapses repeated scrubber steps into one seek: each step accumulates into a pending
 * target, which is handed out by [due] once no step arrived for [debounceMs].
 *
 * Steps accumulate from [shown] (the pending target, else the just-published target for
 * [holdMs] after its publish, else the caller's fallback position).
 *
 * Pure arithmetic on caller-supplied clocks.
 */
class SeekCoalescer(
    private val debounceMs: Long = DEBOUNCE_MS,
    private val holdMs: Long = HOLD_MS,
) {
    private var pending: Long? = null
    private var lastStepAt = 0L
    private var published: Long? = null
    private var publishedAt = 0L

    /** Accumulate one scrubber step from the current target and start the debounce window. */
    fun step(deltaMs: Long, reportedPos: Long, durationMs: Long, nowMs: Long): Long =
        to((shown(nowMs) ?: reportedPos) + deltaMs, durationMs, nowMs)

    /** Set an absolute target, clamped to the duration when it is known; resets the debounce window. */
    fun to(targetMs: Long, durationMs: Long, nowMs: Long): Long {
        // A duration of 0 or less counts as unknown and leaves only the lower bound: -500 becomes
        // 0, and 130000 with duration 120000 becomes 120000.
        val clamped = targetMs.coerceIn(0, durationMs.takeIf { it > 0 } ?: Long.MAX_VALUE)
        pending = clamped
        lastStepAt = nowMs
        return clamped
    }

    /** What a scrubber step should accumulate from: the pending target while one is
     *  pending, else the last-published target for [holdMs] after its publish, else null
     *  (caller uses the reported position). */
    fun shown(nowMs: Long): Long? =
        pending ?: published?.takeIf { nowMs - publishedAt < holdMs }

    /** Consume and return the pending target once the debounce window idled out. */
    fun due(nowMs: Long): Long? =
        if (pending != null && nowMs - lastStepAt >= debounceMs) take(nowMs) else null

    /** Consume the pending target to publish now. Records it for [shown] so following
     *  steps start from it. */
    fun take(nowMs: Long): Long? = pending?.also {
        // Clearing pending makes due() return null until the next step, so each target publishes
        // once.
        pending = null
        published = it
        publishedAt = nowMs
    }

    /** Drop the shown-hold once the published target has been echoed back. */
    fun echoed() { published = null }

    /** Drop any pending target and hold. */
    fun clear() { pending = null; published = null }

    companion object {
        // Coalescing window: steps settle this long after the last one, then one seek publishes.
        const val DEBOUNCE_MS = 400L
        // Accumulation window after a publish, during which steps keep building on the published target.
        const val HOLD_MS = 3_000L

        /** The explicit state when present, else the fallback. */
        fun playing(holderState: Boolean?, holderPlaying: Boolean): Boolean = holderState ?: holderPlaying
    }
}
