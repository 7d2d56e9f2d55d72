package shell

import tv.dorvonor.core.net.Session

/** Takes a session the account answered (the gate, after the device code is sent again). */
interface SessionListener {
    fun onSession(session: Session)
}
