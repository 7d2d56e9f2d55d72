package app.gate

import app.data.ServiceCall
import app.dorvonor.actions.PlayerLauncher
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
    var gate: DeviceLinkGate?
        get() = account
        set(value) {
            account = value
        }

    /** The gate, as the callbacks (ActionHandler2) reach it: refresh returns to the profiles, reload starts over. */
    @JvmField
    var account: DeviceLinkGate? = null

    /** The account services, as profile management reads them (`api.current`). */
    @JvmField
    val api = SessionApi(services.a)

    /** The player launcher, for this profile; the continue-watching and play actions reach it as `owner.launcher` or `host.launcher`. */
    val launcher: PlayerLauncher get() = services.c.also { it.profileId = user.id }
    val owner: ResultHandler get() = this
    /** The profile, as StateFactory's kind 1 reads it. */
    @JvmField val profile: Profile = user
    val cache: Navigator get() = navigator
    val host: ResultHandler get() = this
    /** The session, as CoroutineTask's kind 4 hands it a pending result. */
    @JvmField val resolver: ResultHandler = this

    /** A pending result taken by CoroutineTask's kind 4: no file says what one opens, and none is ever pending. */
    fun resolve(result: app.constants.PatternsHolder) {}
    /** The gate, as the host's item handler stores into it. */
    val state: DeviceLinkGate get() = gate!!

    init {
        navigator.session = this
    }

    val profiles: List<Profile> get() = (gate?.currentSession() as? OpenState)?.list ?: listOf(user)

    fun updateProfiles(list: List<Profile>) {
        gate?.let { SessionControl.updateProfiles(it, list) }
    }

    /** The server has ended the session: the gate asks for it again and shows what it answers. */
    fun signOut() {
        gate?.connect()
    }

    /** TaskLambda's names: the services (`deps.launcher`, `deps.client`) and the screen's own back entries (key to handler), newest last. */
    val deps: ResultHandler get() = this
    val client: ServiceCall get() = services.a
    val backStack = BackEntries()
}

class BackEntries {
    val entries = mutableListOf<Pair<Any?, () -> Any?>>()
}

class SessionApi(@JvmField val current: ServiceCall)
