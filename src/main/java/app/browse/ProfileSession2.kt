/*
 * Groups one profile's session state: the lists holder, the profile id, the current media, a
 * coroutine scope and config. It also holds a playback position, an active flag, four mutable
 * references and a counter, all of which start at zero, false or null.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope
import app.model.Value
import profiles.ProfileListsHolder
import flow.state.IntCounter
import flow.state.MutableRef
import flow.state.createMutableRef
import tv.dorvonor.core.net.MediaRef

class ProfileSession2(
    val store: ProfileListsHolder?,
    val profileId: String,
    var media: MediaRef?,
    val scope: CoroutineScope,
    val config: Value?
) {
    var positionMs: Long = 0L
    var isActive: Boolean = false
    /**
     * These references are typed Any?, so code that reads them must cast what it takes out.
     */
    val searchState: MutableRef<Any?> = createMutableRef<Any?>(null)
    val errorState: MutableRef<Any?> = createMutableRef<Any?>(null)
    val selected: MutableRef<Any?> = createMutableRef<Any?>(null)
    val pending: MutableRef<Any?> = createMutableRef<Any?>(null)
    val counter = IntCounter(0)
}
