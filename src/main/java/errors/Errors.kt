package errors

import app.browse.ErrorMessages
import tv.dorvonor.core.net.Msg

/** The message that tells the viewer why a call failed. */
fun Throwable.toMsg(): Msg = ErrorMessages.errorMessage(this)
