package app.gate

import app.dorvonor.actions.ChatVisibilityController
import app.items.SourceItem
import app.state.AppState
import constants.InviteRoute
import constants.RoomRoute
import kotlinx.coroutines.withContext
import routes.SearchRoute
import tv.dorvonor.core.play.PlayerActivity

// The signed-in session as the room screens read it (their LocalResultHandler): the room actions,
// what each room plays, watching it, search, and an invite's redeem.

val LocalResultHandler get() = LocalAppSession

val AppState.room: ChatVisibilityController get() = d

val ResultHandler.roomSources: MutableMap<String, SourceItem> get() = services.room.sources

/** Plays [source] in its room: the player follows the room. */
fun ResultHandler.watch(source: SourceItem) {
    val l = launcher
    l.activity.startActivity(
        PlayerActivity.intent(l.activity, true, l.deviceLabel, source.kind, source.imdbId, source.title, source.season, source.episode, emptyList(), source.roomId)
            .putExtra("tv.dorvonor.play.profile", user.id).putExtra(PlayerActivity.MEMBER, services.room.name)
    )
}

fun ResultHandler.openSearch() = navigator.open(SearchRoute.INSTANCE)

/** Redeems an invite [token] and opens its room in place of the link's screen; false when the server refuses it. */
suspend fun ResultHandler.openInvite(token: String): Boolean {
    val rooms = services.room.dorvonor.rooms
    val roomId = withContext(services.room.container) { runCatching { rooms.redeem(token) }.getOrNull() } ?: return false
    if (navigator.current is InviteRoute) navigator.back()
    navigator.open(RoomRoute(roomId))
    return true
}
