package actions

import app.dorvonor.model.LaunchRequest
import app.navigation.Navigator
import app.ui.LaunchAction
import playback.PlaybackTarget

/**
 * The detail's play (kind 1) and watch-together (kind 2) buttons for [target]: the room's launch
 * (LaunchAction) starts the player on the target (its case 0) or opens a new room playing it
 * (its case 2).
 */
class PlaybackAction(private val navigator: Navigator, private val target: PlaybackTarget, private val kind: Int) : j9.a_2 {
    override fun invoke() {
        val session = navigator.session ?: return
        if (kind != 1 && kind != 2) return
        val request = LaunchRequest(target.type, target.id, target.name, target.season, target.episode, target.seasons, null)
        LaunchAction(session, request, if (kind == 1) 0 else 2).invoke()
    }
}
