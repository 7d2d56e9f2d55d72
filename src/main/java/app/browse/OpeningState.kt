/*
 * A ladder state for opening a plan on a given Rail, printed with both.
 */
package app.browse

import tv.dorvonor.core.net.Rail

data class OpeningState(val planId: String, val rail: Rail) : LadderState, LadderRailOpeningState {
    override fun toString(): String = "Opening(planId=$planId, rail=$rail)"
}
