package app.gate

import app.browse.SettingsState
import app.settings.HubAction
import routes.ProfilesRoute

/** The account hub the settings' rows (SettingsActionRow) ask: the session's screens, and its sign-out, asked first on the settings model. */
class ActionHandler(private val session: ResultHandler, private val settings: SettingsState) {
    /** The sign-out under way. */
    val signOut = SignOut()

    inner class SignOut {
        fun isRunning(): Boolean = settings.isBusy
    }

    /** Opens the screen [action] names ([HubAction.PROFILE]: profile management); the rows pass false for [again]. */
    fun request(action: HubAction, again: Boolean) {
        when (action) {
            HubAction.PROFILE -> session.navigator.push(ProfilesRoute)
        }
    }

    /** Asks before signing out: the settings show the confirmation. */
    fun confirmSignOut() {
        settings.signOutOpen = true
    }
}
