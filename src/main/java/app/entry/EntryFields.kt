package app.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.browse.EmailSignInViewModel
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
