package app.gate

import tv.dorvonor.core.net.Session

/** What the sign-up card does with the new account's session (GateCallback kind 9 hands it to the gate). */
typealias SignedUpHandler = (Session) -> Unit
