package profiles

import app.store.Store
import tv.dorvonor.core.net.ProfileListsApi

/** The profile lists' API over the app's store (its core and dispatcher), as the list actions read it. */
class ProfileListsHolder(store: Store) {
    @JvmField
    val lists = ProfileListsApi(store.core!!.http)

    @JvmField
    val dispatcher = store.dispatcher!!
}
