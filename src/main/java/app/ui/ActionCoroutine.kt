package app.ui

import app.action.Action0
import app.browse.ProfileSession
import app.browse.ProfileSessionModel
import app.browse.RowFilterState
import app.browse.SearchViewModel
import app.dorvonor.actions.CatalogueRequest
import app.flow.CoordinatorNode
import app.dorvonor.model.LaunchRequest
import app.gate.ResultHandler
import app.gate.room
import app.gate.roomSources
import app.items.SourceItem
import blocking.BlockingCalls
import constants.RoomRoute
import input.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import layout.LayoutNode
import tv.dorvonor.core.net.BrowseScreen

/**
 * The app's coroutine bodies, by [kind]: 2 (app/flow's CoroutineBlock) has the bring-into-view node's
 * responder show the child's bounds; 0 (the room's launch) asks the server for a new room,
 * keeps the request [key] as what it plays and opens the room's screen; 6 loads a profile's titles in progress into its
 * session; 7 loads Discover's browse screen of media type [key] into its owner's cache; 14 loads the person page's model; 16 runs search's typed query now.
 */
class ActionCoroutine(val owner: Any?, val key: Any?, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(owner: Any?, continuation: Any?, kind: Int) : this(owner, null, continuation, kind)

    constructor(node: CoordinatorNode, child: LayoutNode, bounds: ValueSupplier, continuation: Any?, kind: Int) : this(node, child, continuation, kind) {
        this.bounds = bounds
    }

    private var bounds: ValueSupplier? = null

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            val node = owner as CoordinatorNode
            return node.owner.bringChildIntoView { CoordinatorNode.locateResult(node, key as LayoutNode, bounds!!) }
        }
        if (kind == 14) return (owner as ProfileSessionModel).load()
        if (kind == 6) return loadProfile(owner as ProfileSession)
        if (kind == 16) return (owner as SearchViewModel).let { it.setQuery(it.queryText, true) }
        if (kind == 0) {
            val session = owner as ResultHandler
            val target = key as LaunchRequest
            val room = session.services.room
            val id = withContext(room.container) { runCatching { room.dorvonor.rooms.newRoomId() }.getOrNull() } ?: return
            session.roomSources[id] = SourceItem(target.type, target.id, target.title, target.season, target.episode, id)
            session.navigator.open(RoomRoute(id))
            return
        }
        val filters = owner as RowFilterState
        val type = key as String
        val request = CatalogueRequest(filters.repository, type, "", 0)
        val rows = runCatching { (BlockingCalls.run(filters.repository.scope, Action0 { request() }) as BrowseScreen).rows }
        // A failed load leaves the type uncached, so the next change to it tries again.
        rows.onSuccess { filters.cache[type] = it }
    }
}

/** The profile's titles in progress, from its feed, into [session]'s items ([ProfileSession.counter]: how many); busy while loading. */
private suspend fun loadProfile(session: ProfileSession) {
    session.busy.value = true
    val client = session.client
    runCatching { withContext(client.scope.dispatcher) { client.context.catalogue.feed(session.profileId).inProgress } }
        .onSuccess { session.items.value = it; session.counter.value = it.size }
    session.busy.value = false
}
