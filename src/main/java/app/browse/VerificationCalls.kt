package app.browse

import client.ApiHolder
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.Verification

// The e-mail confirmation's requests, run on the account services' dispatcher.

/** The inline message under the typed code: an error, or the code-resent notice. */
typealias ErrorResult = Msg

private val ApiHolder.profiles get() = accounts as AccountProfilesApi

/** Confirms the new account's e-mail with the code it was sent. */
internal suspend fun verify(api: ApiHolder, code: String): Session = withContext(api.dispatcher) { api.profiles.confirmEmail(code) }

/** The session as it stands now (blocking). */
internal fun carry(api: ApiHolder): Session = api.dorvonor.account.session()

internal suspend fun resendCode(api: ApiHolder): Verification = withContext(api.dispatcher) { api.profiles.resendEmailCode() }

internal suspend fun signOut(api: ApiHolder): Session = withContext(api.dispatcher) { api.dorvonor.account.signOut() }

/** The verification's answer: kind 1 hands the session on. */
internal class SessionHandler(private val owner: VerificationViewModel, private val kind: Int) : (Session) -> Unit {
    override fun invoke(session: Session) {
        when (kind) {
            1 -> owner.onResult(session)
        }
    }
}
