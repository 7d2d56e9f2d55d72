package app.gate

import app.navigation.Navigator
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.Profile

/** The signed-in profile's session: its navigator, the app's services, the profile and its scope. */
class ResultHandler(
    @JvmField val navigator: Navigator,
    @JvmField val services: AppState,
    @JvmField val user: Profile,
    @JvmField val scope: CoroutineScope,
) {
    /** The gate the session was opened from (SignedInApp sets it): the account's profiles go through it. */
    @JvmField
    var gate: DeviceLinkGate? = null

    /** The server has ended the session: the gate asks for it again and shows what it answers. */
    fun signOut() {
        gate?.connect()
    }
}
