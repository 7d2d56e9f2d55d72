package app.browse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.common.ApiHolder
import app.dorvonor.actions.CatalogueRepository
import app.navigation.Navigator
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Friends
import tv.dorvonor.core.net.Me
import tv.dorvonor.core.net.Presence
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.core.net.RoomInvite
import tv.dorvonor.core.net.personName
import tv.dorvonor.core.net.searchQuery
import tv.dorvonor.mobile.R

/**
 * Holds the friends screen state; the Compose-observed fields redraw the UI when they change, and
 * network calls run on api.dispatcher.
 */
class FriendsViewModel(
    val api: ApiHolder,
    val navigator: Navigator,
    val repository: CatalogueRepository,
    val profileId: String,
    val scope: CoroutineScope,
    val tracker: (Any?) -> Unit,
) {
    var friends by mutableStateOf<Friends?>(null)
    var loadFailed by mutableStateOf(false)
    var profiles by mutableStateOf<Map<String, Any>>(emptyMap())
    var requests by mutableStateOf<List<Any>>(emptyList())

    var me by mutableStateOf<Me?>(null)

    var banner by mutableStateOf<Banner?>(null)
    var pendingRequests by mutableStateOf<Set<String>>(emptySet())
    var selectedProfile by mutableStateOf<PublicProfile?>(null)

    var searchText by mutableStateOf("")
    var searchResult by mutableStateOf<List<PublicProfile>?>(null)
    var searchHint by mutableStateOf("")

    var loadState by mutableStateOf(RailLoad.LOADING)
    var suggestions by mutableStateOf<List<RecentProgress>>(emptyList())
    var searchLoadState by mutableStateOf(RailLoad.LOADING)
    var recommendations by mutableStateOf<List<Any>>(emptyList())

    var searchJob: Job? = null
    var refreshJob: Job? = null

    /**
     * Accepts the request with this id. Keying by request id ignores repeat taps on the same
     * request while still allowing different requests to run at once.
     */
    fun sendRequest(who: PublicProfile, requestId: String) {
        runOnce(
            "request:$requestId",
            Banner(listOf(personName(who)), R.string.dorvonor_entry_me_now_friends, 4),
        ) {
            SyncRequest(0, api, requestId).run()
        }
    }

    // Ignores repeated taps while the same action is still running.
    fun runOnce(key: String, success: Banner, block: suspend () -> Unit) {
        // A key stays in pendingRequests until its block finishes or fails ([finishAction]), and
        // presence is read again after it.
        if (key in pendingRequests) return
        pendingRequests = pendingRequests + key
        // The block runs as ProfileStateMachine's body 0, which takes it as a function of its continuation.
        val action = object : j9.c_2 {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?): Any? = block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (ProfileStateMachine(this@FriendsViewModel, key, action, success, null) as suspend CoroutineScope.() -> Unit)(this)
            watchOnce()
        }
    }

    /**
     * ProfileStateMachine's body 0: runs action. On success it shows message and reloads friends,
     * otherwise it shows a failure banner. Unless the run was cancelled, it then drops key from
     * pendingRequests.
     */
    suspend fun finishAction(key: String, action: suspend () -> Unit, message: Banner) {
        // A throwing action is caught here rather than propagated, so the error handling and the
        // pendingRequests update below still run.
        val outcome = runCatching { action() }
        // On success show the message and reload the friends list.
        if (outcome.isSuccess) {
            setBanner(message)
            loadFriends()
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            // Cancellation is rethrown as is, so there is no failure banner and no
            // pendingRequests update.
            if (error is CancellationException) {
                throw error
            }
            setBanner(Banner(null, R.string.dorvonor_entry_me_failed, 6))
        }
        // Reached after success and after any failure other than cancellation.
        pendingRequests = pendingRequests - key
    }

    suspend fun loadFriends() {
        // A CancellationException is rethrown so runCatching does not swallow coroutine
        // cancellation.
        runCatching { withContext(api.dispatcher) { api.friends() } }
            .onSuccess {
                friends = it
                loadFailed = false
            }
            .onFailure {
                if (it is CancellationException) throw it
                // The error flag is set only when nothing has loaded yet, so a failed reload keeps
                // showing the last list.
                loadFailed = friends == null
            }
    }

    @JvmName("showBanner")
    fun setBanner(newBanner: Banner?) {
        banner = newBanner
    }

    /**
     * Suggestions and recommendations load independently, so one failing does not block the other.
     * Each has its own load state.
     */
    fun refresh() {
        loadState = RailLoad.LOADING
        searchLoadState = RailLoad.LOADING
        scope.launch {
            runCatching { withContext(api.dispatcher) { api.suggestions(profileId) } }
                .onSuccess {
                    suggestions = it
                    loadState = RailLoad.READY
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    loadState = RailLoad.FAILED
                }
        }
        scope.launch {
            runCatching { withContext(api.dispatcher) { api.recommendations(profileId) } }
                .onSuccess {
                    recommendations = it
                    searchLoadState = RailLoad.READY
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    searchLoadState = RailLoad.FAILED
                }
        }
    }

    fun acknowledgePrivacy() {
        val current = me ?: return
        // This shares pendingRequests with the runOnce keys, so "privacy" must not be used as a
        // runOnce key. No banner is shown on success.
        if ("privacy" in pendingRequests) return
        pendingRequests = pendingRequests + "privacy"
        scope.launch {
            try {
                api.updatePrivacy(current)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val now = me
                if (now != null && now.privateMode == current.privateMode) me = now.copy(privateMode = !now.privateMode)
                setBanner(Banner(null, R.string.dorvonor_entry_me_failed, 6))
                return@launch
            } finally {
                pendingRequests = pendingRequests - "privacy"
            }
            val now = me
            if (now != null && now.privateMode != current.privateMode) acknowledgePrivacy()
        }
    }

    fun search(typedNow: Boolean) {
        // Cancelling the previous search stops a slower, older response from overwriting the
        // result for newer text.
        searchJob?.cancel()
        val query = searchQuery(searchText)
        if (query.isEmpty()) {
            searchResult = null
            searchHint = ""
            // The hint banner shows only for a fresh keystroke on non-blank text that reduces to
            // an empty query.
            if (typedNow && searchText.isNotBlank()) {
                setBanner(Banner(null, R.string.d_me_type_two, 6))
            }
            return
        }
        searchJob = scope.launch {
            runCatching { withContext(api.dispatcher) { api.findProfile(query) } }
                .onSuccess {
                    searchResult = it
                    // searchHint records the query that produced searchResult.
                    searchHint = query
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    searchResult = null
                    searchHint = ""
                    if (typedNow) setBanner(Banner(null, R.string.dorvonor_entry_me_failed, 6))
                }
        }
    }

    // The Me screen's other state: standing room invites, friends' presence, the friend whose
    // removal waits for its confirmation ("remove:" + id), and how long ago the lists were synced.
    val invites = mutableStateOf<List<RoomInvite>>(emptyList())
    val presence = mutableStateOf<Map<String, Presence>>(emptyMap())
    val removing = mutableStateOf<String?>(null)
    val lastSync = mutableStateOf<Long?>(null)
    var syncedAt = 0L

    /** Loads this account's handle and private mode. */
    fun start() {
        scope.launch { runCatching { me = api.me() }.onFailure { if (it is CancellationException) throw it } }
    }

    fun onSearchTextChange(text: String) {
        searchText = text
    }

    /** Sends [who] a friend request (UserProfileFetch's body 0). */
    fun addFriend(who: PublicProfile) = runOnce("send:${who.userId}", Banner(null, R.string.d_me_request_sent_to, 4)) { fetch(who, 0)() }

    fun acceptRequest(id: String) = runOnce("request:$id", Banner(null, R.string.d_me_request_accepted, 4)) { SyncRequest(0, api, id).run() }

    fun declineRequest(id: String) = runOnce("decline:$id", Banner(null, R.string.d_me_request_declined, 4)) { SyncRequest(1, api, id).run() }

    fun cancelRequest(id: String) = runOnce("cancel:$id", Banner(null, R.string.d_me_request_cancelled, 4)) { SyncRequest(2, api, id).run() }

    /** The first tap asks for the confirmation; a second on the same friend removes them. */
    fun removeFriend(userId: String) {
        if (removing.value != "remove:$userId") {
            removing.value = "remove:$userId"
            return
        }
        removing.value = null
        val who = friends?.friends?.firstOrNull { it.userId == userId } ?: return
        runOnce("remove:$userId", Banner(null, R.string.d_me_friend_removed, 4)) { fetch(who, 1)() }
    }

    /** UserProfileFetch's body [which] on [who]: 0 sends a friend request, 1 removes the friend. */
    @Suppress("UNCHECKED_CAST")
    private fun fetch(who: PublicProfile, which: Int) = UserProfileFetch(this, who, null, which) as suspend () -> Any?

    fun joinRoom(roomId: String) = tracker(roomId)

    /** Accepts (or declines) a watch-together invite; accepted, its room opens. */
    suspend fun answerInvite(invite: RoomInvite, accept: Boolean) {
        runCatching { withContext(api.dispatcher) { api.answerInvite(invite.id, accept) } }
            .onSuccess { room -> if (room != null) joinRoom(room) }
            .onFailure { if (it is CancellationException) throw it else setBanner(Banner(null, R.string.dorvonor_entry_me_failed, 6)) }
        watchOnce()
    }

    fun joinInvite(invite: RoomInvite) = app.settings.InviteAction(this, invite, 0).invoke()

    fun togglePrivateMode() {
        me = me?.let { it.copy(privateMode = !it.privateMode) } ?: return
        acknowledgePrivacy()
    }

    /** Presence and invites, and the time since the last sync, every few seconds while shown. */
    suspend fun watchPresence() {
        while (true) {
            watchOnce()
            delay(WATCH_MS)
        }
    }

    suspend fun watchOnce() {
        runCatching {
            presence.value = withContext(api.dispatcher) { api.presence() }
            invites.value = withContext(api.dispatcher) { api.invites() }
            syncedAt = model.Clock.now()
        }.onFailure { if (it is CancellationException) throw it }
        if (syncedAt > 0) lastSync.value = model.Clock.now() - syncedAt
    }

    companion object {
        const val WATCH_MS = 5000L
    }
}
