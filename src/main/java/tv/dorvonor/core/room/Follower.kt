package tv.dorvonor.core.room

import kotlin.math.abs
import tv.dorvonor.core.Clock

/**
 * Follows the room's clock line: keeps the newest line of the current source and tells a
 * member's player how to meet it (seek when far off, a small rate change when near).
 */
class Follower {
    /** The line being followed; null until one is offered or published. */
    var applied: Clock? = null
        private set

    /** The player's last distance from the line, in seconds (ahead is positive). */
    var driftSec: Double? = null
        private set

    private var seekedAt = Long.MIN_VALUE / 2

    /** Takes [c] when it belongs to [epoch] (-1: any) and is newer than the applied line. */
    fun offer(c: Clock, epoch: Long): Boolean {
        if (epoch >= 0 && c.epoch.toLong() != epoch) return false
        val cur = applied
        if (cur != null && cur.epoch == c.epoch && c.seq < cur.seq) return false
        if (cur == c) return false
        applied = c
        return true
    }

    fun reset() {
        applied = null
        driftSec = null
    }

    /** The host's own line, anchored at the server time now. */
    fun publish(positionSec: Double, playing: Boolean, serverNow: Double, epoch: Long): Clock {
        val c = Clock(positionSec, serverNow, if (playing) 1.0 else 0.0, epoch.toUInt(), (applied?.seq ?: 0UL) + 1UL)
        applied = c
        return c
    }

    /** A local seek: no seek is steered while the player settles. */
    fun seeked(nowMs: Long) { seekedAt = nowMs }

    /** Where the line stands at server time [serverNow], in seconds. */
    fun target(serverNow: Double): Double? =
        applied?.let { (it.mediaTime + it.rate * (serverNow - it.anchor) / 1000.0).coerceAtLeast(0.0) }

    fun steer(media: MediaSample, serverNow: Double, nowMs: Long): Steer? {
        val line = applied ?: return null
        val target = target(serverNow) ?: return null
        val playing = line.rate != 0.0
        val drift = media.positionSec - target
        driftSec = drift
        val play = playing && !media.playing
        val pause = !playing && media.playing
        if (abs(drift) > SEEK_SEC && nowMs - seekedAt >= SETTLE_MS) {
            seekedAt = nowMs
            return Steer(seekTo = target, play = play, pause = pause, driftSec = drift)
        }
        val rate = when {
            !playing || abs(drift) <= NUDGE_SEC -> 1.0
            drift > 0 -> 1.0 - NUDGE_RATE
            else -> 1.0 + NUDGE_RATE
        }
        return Steer(play = play, pause = pause, rate = rate, driftSec = drift)
    }

    companion object {
        const val SEEK_SEC = 1.0
        const val NUDGE_SEC = 0.1
        const val NUDGE_RATE = 0.05
        const val SETTLE_MS = 2_000L
    }
}
