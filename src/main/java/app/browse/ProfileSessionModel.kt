package app.browse

import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.PeopleAction
import blocking.BlockingCalls
import t9.x_2
import flow.state.p_2
import tv.dorvonor.core.net.PersonPage
import tv.dorvonor.core.net.catalogueFailure

/** The person page's model: person [startedAt] ([who] while it loads) for the profile, made by PeopleAction's kind 1. */
class ProfileSessionModel(
    private val api: CatalogueRepository,
    private val profileId: String,
    private val startedAt: Long,
    who: String,
    val scope: x_2,
) {
    private val name = who

    /**
     * Typed as Any, so it can hold values of unrelated types: loading, [ReadyState2] or a [FailureEvent].
     */
    @JvmField
    val state = p_2.u(DiscoverLoaded)

    /** Loads the person through PeopleAction's kind 0 (ActionCoroutine's kind 14). */
    suspend fun load() {
        val page = runCatching { BlockingCalls.run(api.scope, PeopleAction(api, startedAt, name, 0)) as PersonPage }
        state.value = page.fold(::ReadyState2) { FailureEvent(catalogueFailure(it)) }
    }
}

/** What the person page shows. */
interface PersonState
