package app.browse

import app.api.ApiHolder
import app.gate.DeviceLinkGate
import tv.dorvonor.core.net.Session

/** The sign-in gate as fetchSession names it: its new-device code step makes the session. */
typealias OAuthModel = DeviceLinkGate

internal val OAuthModel.repository: ApiHolder
    get() = client

/** The session the e-mailed device code admits. */
internal suspend fun ApiHolder.createSession(deviceCode: String): Session = verifyCode(deviceCode)
