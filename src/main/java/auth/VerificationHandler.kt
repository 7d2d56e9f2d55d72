package auth

import app.browse.AuthActionHandler
import app.browse.VerificationViewModel

/**
 * The e-mail confirmation's handlers under their R8 form (the model first): AuthActionHandler's
 * [kind]. Kind 0 takes the failure; the others take the request's result, which the group reads as
 * a Result.
 */
fun <T> VerificationHandler(vm: VerificationViewModel, kind: Int): (T) -> Unit = {
    AuthActionHandler(kind, vm).invoke(if (kind == 0) it else Result.success(it))
}
