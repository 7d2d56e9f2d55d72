package app.account

import app.gate.GateStep

/** The card that sends a password-reset link, opened over sign-in. */
object ResetLinkStep : GateStep

/** The new-password card, opened by a password-reset link with its [token]. */
data class NewPasswordStep(val token: String) : GateStep

/**
 * The entry cards' actions on the gate: kind 8 and 12 open the card that sends a password-reset
 * link; 7, 9 and 10 go back to sign-in.
 */
class AccountAction(private val account: SignInModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7, 9, 10 -> account.showStep(null)
            8, 12 -> account.showStep(ResetLinkStep)
        }
    }
}
