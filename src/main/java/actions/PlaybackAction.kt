package actions

import app.dorvonor.model.LaunchRequest
import app.navigation.Navigator
import playback.PlaybackTarget

/**
 * The detail's play (kind 1) and watch-together (kind 2) buttons for [target]. Play starts the
 * player on the target through the session's launcher; watching together needs the room, which
 * is not in the build yet: until then it does nothing.
 */
class PlaybackAction(private val navigator: Navigator, private val target: PlaybackTarget, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val launcher = navigator.session?.launcher ?: return
        launcher(LaunchRequest(target.type, target.id, target.name, target.season, target.episode, target.seasons, null))
    }
}
