package app.browse

import app.data.ServiceCall
import app.dorvonor.actions.NotificationAction
import app.dorvonor.actions.SocialListAction
import app.dorvonor.actions.SocialMutateAction
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.net.Friends
import tv.dorvonor.core.net.Me
import tv.dorvonor.core.net.Presence
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.core.net.RoomInvite
import tv.dorvonor.core.net.SocialApi

// The friends model's calls on the account services' social API, each on their dispatcher.

private suspend fun <T> ServiceCall.io(call: () -> T): T = runInterruptible(dispatcher) { call() }

@Suppress("UNCHECKED_CAST")
suspend fun ServiceCall.friends(): Friends = io { SocialListAction(this, 3).invoke() as Friends }

suspend fun ServiceCall.me(): Me = io { SocialListAction(this, 4).invoke() as Me }

@Suppress("UNCHECKED_CAST")
suspend fun ServiceCall.presence(): Map<String, Presence> = io { SocialListAction(this, 2).invoke() as Map<String, Presence> }

@Suppress("UNCHECKED_CAST")
suspend fun ServiceCall.invites(): List<RoomInvite> = io { SocialListAction(this, 0).invoke() as List<RoomInvite> }

@Suppress("UNCHECKED_CAST")
suspend fun ServiceCall.findProfile(handle: String): List<PublicProfile> = io { SocialMutateAction(this, handle, 4).invoke() as List<PublicProfile> }

/** Accepted, the room of the invite. */
suspend fun ServiceCall.answerInvite(id: String, accept: Boolean): String? = io { (social as SocialApi).respondInvite(id, accept) }

/** Keeps [me]'s private mode on the server. */
suspend fun ServiceCall.updatePrivacy(me: Me): Me = io { NotificationAction(this, me.privateMode, 1).invoke() as Me }

/** What profile [profileId] is watching, newest first, each with its title: the continue-watching rail. */
suspend fun ServiceCall.suggestions(profileId: String): List<RecentProgress> = io {
    dorvonor.catalogue.feed(profileId).inProgress.map { p ->
        RecentProgress(p, runCatching { dorvonor.catalogue.title(p.type, p.id, profileId, tv.dorvonor.core.ui.Dorvonor.lang()) }.getOrNull())
    }
}

/** The last finished episode or film of each title profile [profileId] watched. */
suspend fun ServiceCall.recommendations(profileId: String): List<RecentProgress> = io {
    dorvonor.catalogue.feed(profileId).lastFinished.values.map { RecentProgress(it, null) }
}
