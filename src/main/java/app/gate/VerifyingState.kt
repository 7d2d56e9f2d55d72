/*
 * Screen state wrapping a verifying session, printed as Verifying(s=...).
 */
package app.gate

import tv.dorvonor.core.net.Session

data class VerifyingState(val s: Session.Verifying) : ScreenState {
    override fun toString(): String = "Verifying(s=$s)"
}
