package app.api

import tv.dorvonor.core.net.Ladder
import tv.dorvonor.core.net.Rail

/** The billing calls the plan ladder makes. */
interface Api {
    /** Starts a checkout of [planId] through [rail]: the checkout page's address. */
    suspend fun openRail(planId: String, rail: Rail): String

    /** The plans on offer. */
    suspend fun ladder(): Ladder
}
