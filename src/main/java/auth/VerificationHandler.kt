package auth

import app.browse.AuthActionHandler
import app.browse.VerificationViewModel

/** The e-mail confirmation's handlers under their R8 form (the model first): AuthActionHandler's [kind]. */
fun VerificationHandler(vm: VerificationViewModel, kind: Int): (Any?) -> Unit = { AuthActionHandler(kind, vm).invoke(it) }
