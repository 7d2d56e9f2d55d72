package registry

import app.browse.ProfileSession2
import app.gate.ResultHandler
import model.refresherFor
import nav.Models
import profiles.ProfileListsHolder
import tv.dorvonor.core.net.MediaRef

/**
 * A session's titles in the profile's lists, one [ProfileSession2] per title: the detail's save
 * button and the title's record share it. A kept change ticks the session's refresher.
 */
class MediaSession(private val app: ResultHandler) {
    private val entries = HashMap<MediaRef, ProfileSession2>()

    fun entryFor(media: MediaRef): ProfileSession2 = entries.getOrPut(media) {
        ProfileSession2(ProfileListsHolder(app.services.e), app.user.id, media, app.scope) { refresherFor(app).ticks.value++ }
    }

    companion object {
        @JvmStatic
        fun registryFor(app: ResultHandler): MediaSession = Models.of(app).get(-2) { MediaSession(app) }
    }
}
