package app.browse

import kotlinx.coroutines.CoroutineScope

/** LaunchAction's task (kind 1): the friends' load again, as the Me screen's retry asks. */
class CoroutineTask(private val vm: FriendsViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadFriends()
}

/** InviteAction's task: answers the watch-together [invite], joining its room when [accept]ed. */
class InviteTask(private val vm: FriendsViewModel, private val invite: tv.dorvonor.core.net.RoomInvite, private val accept: Boolean, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.answerInvite(invite, accept)
}
