/*
 * Builds a sign-in card whose content is SignInFields. The card creates one EmailSignInViewModel
 * from the api and a coroutine scope, and hands it to onModel. Each time the model's message
 * changes, showSignInMessage runs with the model and a shared password focus requester.
 */
package app.entry

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import api.AccountApi
import app.browse.EmailSignInViewModel
import app.gate.DeviceLinkGate
import tv.dorvonor.mobile.R

/** Card that mails a password-reset link to the typed address. */
@Composable
fun SignInForm(y: DeviceLinkGate, api: AccountApi, onModel: (EmailSignInViewModel) -> Unit = {}) {
  val scope = rememberCoroutineScope()
  // Because of remember, the model and the onModel call happen only the first time, not on each
  // recomposition.
  val model = remember { EmailSignInViewModel(api, scope).also(onModel) }
  val passwordFocus = remember { FocusRequester() }
  val msg = model.getMessage()
  // Keyed on the message, the effect is cancelled and restarted whenever getMessage returns a
  // different value.
  LaunchedEffect(msg) { showSignInMessage(model, passwordFocus) }
  b_2.a(
    stringResource(R.string.dorvonor_entry_signin_title),
    stringResource(R.string.dorvonor_entry_signin_hint),
    stringResource(R.string.dorvonor_entry_card_title),
    stringResource(R.string.dorvonor_entry_reset_your_password),
  ) { SignInFields(model, y, passwordFocus) }
}
