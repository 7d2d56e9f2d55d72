package app.error

import app.browse.ErrorMessages
import tv.dorvonor.core.net.Msg

/** The message a failed call shows. */
fun messageFor(t: Throwable): Msg = ErrorMessages.errorMessage(t)
