/*
 * Composable that builds a VerificationViewModel for the session's account and re-runs
 * showVerificationMessage whenever the model's message changes. It renders the confirmation fields
 * with a code focus requester that the effect and the fields share.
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
import app.browse.VerificationViewModel
import app.gate.DeviceLinkGate
import gate.GateCallback
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R

/** Card that asks the user to confirm the e-mail address of a new account. */
@Composable
fun ConfirmEmailScreen(
  y: DeviceLinkGate, api: AccountApi, s: Session.Verifying,
  onModel: (VerificationViewModel) -> Unit = {},
) {
  val scope = rememberCoroutineScope()
  // Keyed on the account id, so only a new id builds a new model and calls onModel again;
  // recompositions with the same id reuse the existing model.
  val model = remember(s.account.id) { VerificationViewModel(api, s, scope, GateCallback(y, 10)).also(onModel) }
  val codeFocus = remember { FocusRequester() }
  val msg = model.getMessage()
  // Restarts each time getMessage returns a different value.
  LaunchedEffect(msg) { showVerificationMessage(model, codeFocus) }
  b_2.a(
    stringResource(R.string.dorvonor_entry_signin_title),
    stringResource(R.string.dorvonor_entry_signin_hint),
    stringResource(R.string.dorvonor_entry_card_title),
    stringResource(R.string.dorvonor_entry_confirm_email),
  ) { ConfirmEmailFields(s, model, codeFocus) }
}
