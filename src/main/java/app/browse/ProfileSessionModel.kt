package app.browse

import app.dorvonor.actions.CatalogueRepository
import t9.x_2
import flow.state.p_2

class ProfileSessionModel(
    private val api: CatalogueRepository,
    private val profileId: String,
    private val startedAt: Long,
    who: String,
    private val scope: x_2,
) {
    /**
     * Typed as Any, so it can hold values of unrelated types.
     */
    private val state = p_2.u<Any>(DiscoverLoadedSuccess)
}
