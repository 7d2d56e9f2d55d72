package app.browse

import a3.ApiHolder
import app.dorvonor.actions.RegisterAction
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.Session

// The sign-up and new-password cards' requests (moved here from AccountActionContinuation.kt, whose
// other requests wait for their models), and the names their models and cards share.

private val ApiHolder.profiles get() = accounts as AccountProfilesApi

private fun ApiHolder.resetPassword(token: String, password: String) = profiles.confirmReset(token, password)

internal suspend fun resetPassword(model: PasswordResetModel, password: String) {
    val services = model.repository
    val token = model.token
    withContext(services.dispatcher) { services.resetPassword(token, password) }
}

internal suspend fun signUp(model: SignupModel, handle: String): Session {
    val services = model.repository
    val email = model.email.value
    val password = model.password.value
    // The invite is sent only in invite-only mode; otherwise it is null even if the field has
    // text.
    val invite = if (model.inviteOnly) model.invite.value else null
    val marketing = model.marketingOptIn.value
    return withContext(services.dispatcher) { RegisterAction(services, email, handle, password, invite, marketing).invoke() as Session }
}

/** Where the new-password card stands: the form, the password changed, or the link expired. */
enum class ResetStep { FORM, DONE, EXPIRED }

/** Which sign-up field a message points at. */
enum class SignupField { EMAIL, HANDLE, PASSWORD, REPEAT, INVITE }

/** What the line under the sign-up handle says. */
sealed interface HandleStatus

object HandleEmpty : HandleStatus

object HandleUnchecked : HandleStatus

object HandleBadFormat : HandleStatus

typealias HandleState = HandleStatus

typealias HandleAvailable = AvailableState

typealias BrowseItem = HandleStatus

typealias HandleTaken = UnavailableItem
