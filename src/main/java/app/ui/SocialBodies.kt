package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.browse.AvatarPickerModel
import app.media.ProfileImage
import app.browse.FriendsViewModel
import app.gate.ResultHandler
import app.settings.ConnectionState
import app.settings.RoomState
import constants.AccountRoute
import kotlinx.coroutines.launch
import profiles.ProfileListsHolder
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.mobile.R

// ActionHandler2's cases 15, 16 and 27, moved out of the group, which hands them on to these.

// Case 15: the library's holder.
fun openLibrary(state: ResultHandler): RoomState {
    val services = state.services
    // This holder is only constructed. No task is handed to the scope for the avatar
    // picker here.
    return RoomState(AvatarPickerModel(ProfileListsHolder(services.e), services.b, state.user.id, state.scope))
}

// Case 16: the Me screen's holder, over the friends model.
fun openFriends(state: ResultHandler): ConnectionState {
    val handler = state
    val services = handler.services
    val api = services.g
    val repository = services.b
    val id = handler.user.id
    val scope = handler.scope
    // A friend's room opens on its route.
    val itemEventHandler = app.entry.ItemEventHandler(handler, 3)
    val friendsViewModel = FriendsViewModel(api, handler.navigator, repository, id, scope, itemEventHandler)
    // The load task is handed over first, then the watch of presence and invites, and start()
    // runs after them.
    scope.launch { friendsViewModel.loadFriends() }
    scope.launch { friendsViewModel.watchOnce() }
    friendsViewModel.start()
    return ConnectionState(friendsViewModel)
}

// Case 27: the Me screen.
fun openMe(state: ResultHandler) {
    state.navigator.push(AccountRoute.INSTANCE)
}

/** A search result's "Accept" (kind 17): accepts the request [profile] sent, found in [requests] by sender. */
class ClickAction(private val vm: FriendsViewModel, private val requests: Map<String, Any>, private val profile: PublicProfile, private val kind: Int) : j9.a_2 {
    override fun invoke(): Any? = vm.acceptRequest(requests.getValue(profile.userId) as String)
}

/** Home's way to the Me screen: the profile's avatar, described "Me". */
@Composable
fun MeButton(session: ResultHandler, modifier: Modifier) {
    val label = stringResource(R.string.d_home_me)
    Box(modifier.clickable(role = Role.Button) { ActionHandler2(session, 27).invoke() }.semantics { contentDescription = label }) {
        ProfileImage(session.user, session.user.name, 44.dp, null)
    }
}
