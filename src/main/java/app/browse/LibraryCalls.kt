package app.browse

import app.action.Action0
import kotlinx.coroutines.runInterruptible
import profiles.ProfileListsHolder
import tv.dorvonor.core.net.ListEntry

/** The profile lists' calls: [block] runs them on the lists' dispatcher. */
class ListCalls {
    fun execute(action: Action0): ListEntry = action.invoke() as ListEntry
}

suspend fun service(store: ProfileListsHolder?, block: ListCalls.() -> ListEntry): ListEntry =
    runInterruptible(store!!.dispatcher) { ListCalls().block() }
