/*
 * Exercises FriendsViewModel between accounts registered on a local server: search, requests that
 * are accepted, declined or cancelled, confirmed removal, watch-together invites, presence sorting
 * with private mode, failure banners and the in-progress rail. Each user has a separate Dorvonor
 * core and model. The model's calls run in launched coroutines, so the tests poll with until
 * rather than reading results at once.
 */
package app.browse

import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import app.navigation.Navigator
import coroutines.ScopeOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import app.settings.InviteAction
import routes.HomeRoute
import server.Server
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.PresenceKind
import tv.dorvonor.core.net.presenceKind
import tv.dorvonor.core.net.sortFriends
import tv.dorvonor.core.ui.Dorvonor

// Under Robolectric: a failed call's stack trace recovery in kotlinx reads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    private val server = Server().start()
    /**
     * Collects whatever the model's open callback receives; the invite test expects joined room
     * ids here.
     */
    private val opened = ArrayList<Any?>()
    /**
     * Cores by handle, so a test can make raw HTTP calls as a given user.
     */
    private val cores = HashMap<String, Dorvonor>()

    @After fun stop() = server.stop()

    private fun friends(email: String, handle: String, scope: CoroutineScope): FriendsViewModel {
        val core = Dorvonor(server.baseUrl).also { cores[handle] = it }
        AccountProfilesApi(core.http, "Phone").run {
            register(email, "long enough pw", handle, null, true)
            // The newest mail to that address confirms the account; last throws if none was sent.
            confirmEmail(server.accounts.outbox.last { it.to == email }.secret)
        }
        val repository = CatalogueRepository(core, ScopeOwner(Dispatchers.IO))
        return FriendsViewModel(ServiceCall(core, Dispatchers.IO, 0), Navigator(HomeRoute.INSTANCE), repository, "p", scope) { opened += it }
    }

    /**
     * Polls every 20 ms with no timeout, so a condition that never holds hangs the test.
     */
    private suspend fun until(done: () -> Boolean) { while (!done()) delay(20) }

    @Test fun aRequestByHandleIsAcceptedAndTheFriendRemovedOnceConfirmed() = runBlocking {
        val ann = friends("ann@example.com", "ann", this)
        val bob = friends("bob@example.com", "bob", this)
        // A query that matches no one still yields a result, and searchHint echoes the query.
        bob.searchText = "zzz"
        bob.search(true)
        until { bob.searchResult != null }
        assertEquals("zzz", bob.searchHint)
        // A leading @ and different case still find ann as the single result.
        bob.searchText = "@AN"
        bob.search(true)
        until { bob.searchResult?.isNotEmpty() == true }
        bob.addFriend(bob.searchResult!!.single())
        until { bob.friends?.outgoing?.size == 1 }
        ann.loadFriends()
        val request = ann.friends!!.incoming.single()
        assertEquals("bob", request.who.handle)
        ann.acceptRequest(request.id)
        until { ann.friends?.friends?.size == 1 }
        assertEquals(0, ann.friends!!.incoming.size)
        val bobId = request.who.userId
        // A watch-together invite from a friend: the first joined (its room opens), the second declined.
        bob.loadFriends()
        val annId = bob.friends!!.friends.single().userId
        // Two invites are posted straight to the server as bob, one per room; watchOnce then gives
        // them in that order.
        for (room in listOf("r1", "r2")) cores.getValue("bob").http.request("POST", "/api/social/invites", JSONObject().put("userId", annId).put("roomId", room))
        ann.watchOnce()
        val (first, second) = ann.invites.value
        ann.joinInvite(first)
        until { opened == listOf("r1") }
        // The second invite is declined through InviteAction, so no room is opened for it.
        InviteAction(ann, second, 1).invoke()
        until { ann.invites.value.isEmpty() }
        assertEquals(listOf("r1"), opened)
        // The first removeFriend only marks the friend in removing and keeps them listed; the
        // second carries the removal out and clears the mark.
        ann.removeFriend(bobId)
        assertEquals("remove:$bobId", ann.removing.value)
        assertEquals(1, ann.friends!!.friends.size)
        ann.removeFriend(bobId)
        until { ann.friends!!.friends.isEmpty() }
        assertNull(ann.removing.value)
    }

    @Test fun aDeclinedAndACancelledRequestLeaveNoFriend() = runBlocking {
        val ann = friends("ann@example.com", "ann", this)
        val bob = friends("bob@example.com", "bob", this)
        val cy = friends("cyd@example.com", "cyd", this)
        for (who in listOf(bob, cy)) {
            who.searchText = "@ann"
            who.search(true)
            until { who.searchResult?.isNotEmpty() == true }
            who.addFriend(who.searchResult!!.single())
            until { who.friends?.outgoing?.size == 1 }
        }
        ann.loadFriends()
        until { ann.friends?.incoming?.size == 2 }
        // Ann declines bob's request while cyd cancels her own, and the wait covers both sides.
        ann.declineRequest(ann.friends!!.incoming.single { it.who.handle == "bob" }.id)
        cy.cancelRequest(cy.friends!!.outgoing.single().id)
        until { cy.friends?.outgoing?.isEmpty() == true && ann.pendingRequests.isEmpty() }
        ann.loadFriends()
        until { ann.friends?.incoming?.isEmpty() == true }
        assertEquals(0, ann.friends!!.friends.size)
    }

    @Test fun friendsSortByPresenceAndPrivateModeShowsOffline() = runBlocking {
        val ann = friends("ann@example.com", "ann", this)
        val bob = friends("bob@example.com", "bob", this)
        val cy = friends("cyd@example.com", "cyd", this)
        for (other in listOf(bob, cy)) {
            other.searchText = "ann"
            other.search(true)
            until { other.searchResult?.isNotEmpty() == true }
            other.addFriend(other.searchResult!!.single())
            until { other.friends?.outgoing?.size == 1 }
        }
        ann.loadFriends()
        for (r in ann.friends!!.incoming) ann.acceptRequest(r.id)
        until { ann.friends?.friends?.size == 2 }
        val (bobId, cyId) = ann.friends!!.friends.map { it.userId }
        // The server reports bob as watching, which puts him after cyd in the sort; in private
        // mode he shows offline and comes first.
        server.friends.watching[bobId] = "Harbour Lights"
        ann.watchOnce()
        assertEquals(PresenceKind.WATCHING, presenceKind(ann.presence.value[bobId]))
        assertEquals(listOf("cyd", "bob"), sortFriends(ann.friends!!.friends, ann.presence.value).map { it.handle })
        bob.start()
        until { bob.me != null }
        bob.togglePrivateMode()
        until { bob.pendingRequests.isEmpty() }
        ann.watchOnce()
        assertEquals(PresenceKind.OFFLINE, presenceKind(ann.presence.value[bobId]))
        assertEquals(listOf("bob", "cyd"), sortFriends(ann.friends!!.friends, ann.presence.value).map { it.handle })
        assertEquals(PresenceKind.ONLINE, presenceKind(ann.presence.value[cyId]))
    }

    @Test fun privateModeEndsAsLastChosenAndAFailedCallShowsTheFailure() = runBlocking {
        val bob = friends("bob@example.com", "bob", this)
        bob.start()
        until { bob.me != null }
        bob.togglePrivateMode()
        bob.togglePrivateMode()
        until { bob.pendingRequests.isEmpty() }
        // Clearing me and starting again fetches the setting anew, showing that two toggles leave
        // private mode off.
        bob.me = null
        bob.start()
        until { bob.me != null }
        assertEquals(false, bob.me!!.privateMode)
        // With the server stopped, a search sets the failure banner and a toggle leaves
        // privateMode as it was.
        server.stop()
        bob.searchText = "ann"
        bob.search(true)
        until { bob.banner != null }
        assertEquals(tv.dorvonor.mobile.R.string.dorvonor_entry_me_failed, bob.banner?.res)
        bob.togglePrivateMode()
        until { bob.pendingRequests.isEmpty() }
        assertEquals(false, bob.me!!.privateMode)
    }

    @Test fun aFailedActionShowsTheFailureAndFreesItsKey() = runBlocking {
        val ann = friends("ann@example.com", "ann", this)
        // Accepting an unknown request id fails, yet its pending key is still freed and the banner
        // shows the failure.
        ann.acceptRequest("nope")
        until { ann.pendingRequests.isEmpty() }
        assertEquals(tv.dorvonor.mobile.R.string.dorvonor_entry_me_failed, ann.banner?.res)
    }

    @Test fun theRailShowsTheProfilesTitlesInProgress() = runBlocking {
        val ann = friends("ann@example.com", "ann", this)
        // A watch recorded on the server for profile "p" makes the rail load as READY with that
        // single title.
        server.details.watched("p", "series", "t-harbour", 1, 2, 60_000, false, 1)
        ann.refresh()
        until { ann.loadState != RailLoad.LOADING }
        assertEquals(RailLoad.READY, ann.loadState)
        assertEquals("Harbour Lights", ann.suggestions.single().title?.item?.name)
    }
}
