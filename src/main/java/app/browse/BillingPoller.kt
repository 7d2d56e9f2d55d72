/*
 * Polls billing after a purchase until premium shows up or the watch gives up, publishing each
 * billing answer to loadState and each watch step to errorState on a SyncController. Polls start
 * every 3 seconds, slow to every 10 seconds after 90 seconds, and stop at 10 minutes.
 */
package app.browse

import a.RequestRunner
import app.dorvonor.actions.BillingRequest
import t9.v0_2
import t9.x_2
import t9.z_2
import tv.dorvonor.core.net.Billing

class BillingPoller(private val owner: SyncController) {

    suspend fun poll(scope: x_2) {
        var watch = PaidWatch(System.currentTimeMillis(), WatchOutcome.WAITING)
        owner.errorState.value = watch
        var first = true
        while (true) {
            // Only WAITING and SLOW keep polling; a PREMIUM or GAVE_UP outcome from the round
            // before leaves the loop here, after errorState already shows it.
            val interval = when (watch.outcome) {
                WatchOutcome.WAITING -> 3_000L
                WatchOutcome.SLOW -> 10_000L
                else -> break
            }
            // The first round waits 0 instead of interval.
            z_2.g(if (first) 0L else interval)
            first = false
            // A failed request gives null, so loadState keeps its last billing and the round
            // counts as not covered.
            val billing = runCatching { RequestRunner.runOn(owner.config.dispatcher as v0_2, BillingRequest(owner.config, 0)) as Billing }.getOrNull()
            if (billing != null) owner.loadState.value = billing
            val premiumUntil = billing?.premiumUntil
            val covered = billing?.covered(System.currentTimeMillis()) == true
            val now = System.currentTimeMillis()
            val next = when {
                watch.outcome == WatchOutcome.PREMIUM || watch.outcome == WatchOutcome.GAVE_UP -> watch
                // Premium is checked before time, so a success at 620 seconds still counts;
                // without it, 95 seconds in gives SLOW and 600 seconds gives GAVE_UP.
                covered || (premiumUntil != null && premiumUntil > now) -> PaidWatch(watch.startedAt, WatchOutcome.PREMIUM)
                now - watch.startedAt >= 600_000 -> PaidWatch(watch.startedAt, WatchOutcome.GAVE_UP)
                now - watch.startedAt >= 90_000 -> PaidWatch(watch.startedAt, WatchOutcome.SLOW)
                else -> watch
            }
            watch = next
            owner.errorState.value = watch
            // Once premium, the checkout hand-off state goes back to idle.
            if (watch.outcome == WatchOutcome.PREMIUM && owner.worker.checkoutState.value is LeavingState) owner.worker.checkoutState.value = IdleState()
        }
    }
}
