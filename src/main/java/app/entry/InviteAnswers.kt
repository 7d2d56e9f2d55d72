package app.entry

import app.browse.FriendsViewModel
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.RoomInvite

// EntryScreens' case 8: a room invite's two answers; accepted, its room opens.

fun FriendsViewModel.accept(invite: RoomInvite) {
    scope.launch { answerInvite(invite, true) }
}

fun FriendsViewModel.decline(invite: RoomInvite) {
    scope.launch { answerInvite(invite, false) }
}
