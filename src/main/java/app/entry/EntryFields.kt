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
import tv.dorvonor.core.net.Session

// The cards' bodies as their Compose-source screens call them, drawn by EntryScreens' cases
// (EntryFrames.kt), and what the screens do when a card's message changes.

/** The e-mail confirmation's form (EntryScreens case 2). */
@Composable
fun ConfirmEmailFields(s: Session.Verifying, model: VerificationViewModel, focus: FocusRequester) {
    accountFrameVerify(s, model, focus, u0.e0_2.of(currentComposer), 0)
}

/** A message about the typed code puts the focus back in the code field. */
suspend fun showVerificationMessage(model: VerificationViewModel, codeFocus: FocusRequester) {
    if (model.getMessage() != null) codeFocus.requestFocus()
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

/** The sign-up card opens with the focus in its first field. */
suspend fun prepareSignupFocus(focusMap: Map<SignupField, FocusRequester>) {
    focusMap.getValue(SignupField.EMAIL).requestFocus()
}

/** A message puts the focus in the field it points at. */
suspend fun showSignupMessage(model: SignupModel, focusMap: Map<SignupField, FocusRequester>) {
    val field = model.error.value
    if (model.getMessage() != null && field != null) focusMap.getValue(field).requestFocus()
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
