package actions

import app.dorvonor.model.LaunchRequest
import app.gate.room
import app.gate.roomSources
import app.items.SourceItem
import app.navigation.Navigator
import constants.RoomRoute
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.PlaybackTarget

/**
 * The detail's play (kind 1) and watch-together (kind 2) buttons for [target]. Play starts the
 * player on the target through the session's launcher; watching together asks the server for a
 * new room, keeps the target as what it plays and opens the room's screen.
 */
class PlaybackAction(private val navigator: Navigator, private val target: PlaybackTarget, private val kind: Int) : j9.a_2 {
    override fun invoke() {
        val session = navigator.session ?: return
        if (kind == 2) {
            val room = session.services.room
            session.scope.launch {
                val id = withContext(room.container) { runCatching { room.dorvonor.rooms.newRoomId() }.getOrNull() } ?: return@launch
                session.roomSources[id] = SourceItem(target.type, target.id, target.name, target.season, target.episode, id)
                navigator.open(RoomRoute(id))
            }
            return
        }
        if (kind != 1) return
        val launcher = session.launcher
        launcher(LaunchRequest(target.type, target.id, target.name, target.season, target.episode, target.seasons, null))
    }
}
