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
)
