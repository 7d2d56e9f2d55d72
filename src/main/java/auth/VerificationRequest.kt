package auth

import app.browse.VerificationViewModel
import app.browse.resendCode
import app.browse.signOut
import kotlin.coroutines.Continuation

/**
 * The e-mail confirmation's requests, by [kind]: 0 signs out; 1 sends a new code, its outcome as a
 * Result (AuthActionHandler's kind 2 reads it so).
 */
class VerificationRequest<T>(private val vm: VerificationViewModel, continuation: Continuation<*>?, private val kind: Int) : suspend () -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): T = when (kind) {
        0 -> signOut(vm.api)
        else -> runCatching { resendCode(vm.api) }
    } as T
}
