package app.account

import app.gate.GateStep

/** The card that sends a password-reset link, opened over sign-in. */
object ResetLinkStep : GateStep

/** The sign-in form's actions on the gate; kind 12 opens the card that sends a password-reset link. */
class AccountAction(private val account: SignInModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> account.showStep(ResetLinkStep)
        }
    }
}
