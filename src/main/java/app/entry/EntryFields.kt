package app.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.browse.EmailSignInViewModel
import app.browse.PasswordResetModel
import app.browse.ResetStep
import app.browse.SignupField
import app.browse.SignupModel
import app.browse.VerificationViewModel
import app.gate.DeviceLinkGate
import p1.a
import p1.t_2
import tv.dorvonor.core.net.Session

// The cards' bodies as their Compose-source screens call them, drawn by EntryScreens' cases
// (EntryFrames.kt), and what the screens do when a card's message changes.

/** The e-mail confirmation's form (EntryScreens case 2). */
@Composable
fun ConfirmEmailFields(s: Session.Verifying, model: VerificationViewModel, focus: FocusRequester) {
    accountFrameVerify(s, model, focus, u0.e0_2.of(currentComposer), 0)
}

/** A message about the typed code puts the focus back in the code field (CoroutineTask2's kind 3). */
fun showVerificationMessage(trial: VerificationViewModel, dispatcher: t_2?) {
    if (trial.getMessage() != null) {
        try {
            t_2.a(dispatcher)
        } catch (tr: Throwable) {
            y0.a_2.Q(tr)
        }
    }
}

/** The reset-link card's form (EntryScreens case 1). */
@Composable
fun SignInFields(model: EmailSignInViewModel, y: DeviceLinkGate, focus: FocusRequester) {
    accountFrameForgot(model, focus, y, u0.e0_2.of(currentComposer), 0)
}

/** A message about the address puts the focus back in the e-mail field. */
suspend fun showSignInMessage(model: EmailSignInViewModel, emailFocus: FocusRequester) {
    if (model.getMessage() != null && model.sentTo.value == null) emailFocus.requestFocus()
}

/** The sign-up card's form (EntryScreens case 0). */
@Composable
fun SignupFields(model: SignupModel, focusMap: Map<SignupField, FocusRequester>, y: DeviceLinkGate) {
    accountFrameSignup(model, focusMap, y, u0.e0_2.of(currentComposer), 0)
}

/** The sign-up card opens with the focus in its first field (CoroutineTask's kind 5). */
fun prepareSignupFocus(elements: Map<*, *>) {
    // Any throwable from the lookup or the call is handed to y0.a_2.Q rather than
    // thrown from here.
    try {
        val handle = v8.w_2.K(SignupField.EMAIL, elements)
        t_2.a(handle as t_2)
    } catch (e: Throwable) {
        y0.a_2.Q(e)
    }
}

/** A message puts the focus in the field it points at (CoroutineTask2's kind 4). */
fun showSignupMessage(viewModel: SignupModel, map: Map<*, *>) {
    val dispatcher = viewModel.error.value
    // With no focused key nothing runs.
    if (dispatcher != null) {
        try {
            t_2.a(v8.w_2.K(dispatcher, map) as t_2?)
        } catch (tr: Throwable) {
            y0.a_2.Q(tr)
        }
    }
}

/** The new-password card's form (ScreenLambda case 2). */
@Composable
fun PasswordResetFields(model: PasswordResetModel, y: DeviceLinkGate, pwFocus: FocusRequester, confirmFocus: FocusRequester) {
    app.ui.ScreenLambda(model, y, pwFocus, confirmFocus, 2)(null, u0.e0_2.of(currentComposer), 0)
}

/** A message on the form puts the focus back: in the repeat field on a mismatch, else the password. */
suspend fun showResetMessage(model: PasswordResetModel, confirmFocus: FocusRequester, pwFocus: FocusRequester) {
    if (model.getMessage() == null || model.step.value != ResetStep.FORM) return
    (if (model.busy.value) confirmFocus else pwFocus).requestFocus()
}
