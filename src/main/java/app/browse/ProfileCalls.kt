/*
 * Deletes a profile off the main thread, then drops it from the model's list, passes the new list
 * on, shows a notice and clears the selection; any other failure clears busy and shows the error.
 */
package app.browse

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

// Moved out of AccountActionContinuation.kt, whose other calls wait for their models.

internal suspend fun deleteProfile(model: ProfilePinViewModel, profile: Profile) {
    try {
        val services = model.repository
        withContext(services.dispatcher) { services.deleteProfile(profile) }
        model.profiles.removeAll { it == profile }
        model.onProfilesChanged(model.profiles.toList())
        model.showNotice(Notice(R.string.pkga_profile_deleted, profile.name))
        model.select(null)
    } catch (e: Exception) {
        // Rethrown so cancelling the coroutine still stops it instead of showing as an error.
        if (e is CancellationException) {
            throw e
        }
        model.busy.value = false
        model.showError(e)
    }
}
