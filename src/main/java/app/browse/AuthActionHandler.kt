package app.browse

import app.action.Action1
import app.text3.truncate
import kotlinx.coroutines.launch
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.SIGNED_OUT
import tv.dorvonor.core.net.Verification

// kind 0 signs out on an error, 1 forwards a result or clears the code on failure,
// 2 stores a resent verification, any other kind keeps only the digits of the typed code
class AuthActionHandler(private val kind: Int, private val owner: VerificationViewModel) :
    Action1 {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> run {
                // The error is only cast, and a non-Throwable value throws here. Any error signs
                // out.
                o as Throwable
                owner.onResult(SIGNED_OUT)
            }

            1 -> run {
                val result = o as Result<Any?>
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    owner.onResult(result.getOrNull() as tv.dorvonor.core.net.Session)
                } else {
                    // A failed check empties the typed code before the error is handled.
                    owner.code.value = ""
                    owner.scope.launch { VerifyErrorHandler(owner, failure) }
                }
            }

            2 -> run {
                val result = o as Result<Any?>
                val session = result.getOrNull()
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    val built = session as Verification
                    owner.verification.value = built
                    // A successful resend replaces the stored verification and shows the resent
                    // notice through codeError.
                    owner.codeError.value = Msg(R.string.dorvonor_code_resent)
                } else {
                    // Errors after a resend go to handleVerifyError, as errors after a check do.
                    owner.scope.launch { VerifyErrorHandler(owner, failure) }
                }
            }

            else -> run {
                val string = o as String
                val kept = buildString {
                    // Keeps digits only, so "12-34 a5" becomes "12345".
                    for (character in string) if (character.isDigit()) append(character)
                }
                // The digits are passed to truncate with a limit of 12.
                owner.code.value = truncate(12, kept)
            }
        }
    }
}
