package ja

import app.data.ServiceCall
import app.dorvonor.actions.SocialMutateAction
import kotlinx.coroutines.CoroutineScope

/**
 * UserProfileFetch's block on the services' dispatcher: [SocialMutateAction]'s [kind] on [userId],
 * 1 a friend request to them, 2 their removal from the friends.
 */
class w_2(private val services: ServiceCall, private val userId: String, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = SocialMutateAction(services, userId, kind).invoke()
}
