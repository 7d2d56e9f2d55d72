package app.browse

import data.AccountRepository
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.AccountProfilesApi

// The reset-link card's request (moved here from AccountActionContinuation.kt, whose other requests
// wait for their models).

/** Asks the server to mail a password-reset link to [email]. */
private fun AccountRepository.emailSignin(email: String) = (accounts as AccountProfilesApi).requestReset(email)

/**
 * Only the address is sent here; validation and trimming happen in the caller.
 */
internal suspend fun submitEmailAccount(model: EmailSignInViewModel, email: String) {
    val services = model.repository
    withContext(services.dispatcher) { services.emailSignin(email) }
}

/** A failed request: kind 0 shows why (ResetErrorCallback). */
internal class EmailSignInCallback(private val owner: EmailSignInViewModel, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        ResetErrorCallback(owner, err)
    }
}
