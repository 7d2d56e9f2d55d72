package actions

import app.navigation.Navigator
import playback.PlaybackTarget

/**
 * The detail's play (kind 1) and watch-together (kind 2) buttons for [target]. They hand on to the
 * player and the room, whose launcher (PlayerLauncher, over PlayerActivity) is not in the build
 * yet: until then a click does nothing.
 */
class PlaybackAction(private val navigator: Navigator, private val target: PlaybackTarget, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
