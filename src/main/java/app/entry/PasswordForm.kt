/*
 * Composable that builds a PasswordResetModel for each reset token, using the admitted session's
 * password rule or the default one. It re-runs showResetMessage whenever the model's message or
 * step changes. The password and confirm focus requesters are shared by that effect and the
 * rendered fields.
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
import app.browse.PasswordResetModel
import app.gate.DeviceLinkGate
import tv.dorvonor.core.net.DEFAULT_PASSWORD_RULE
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R

/** Card for choosing a new password with a reset token. */
@Composable
fun PasswordForm(y: DeviceLinkGate, api: AccountApi, token: String, onModel: (PasswordResetModel) -> Unit = {}) {
  val scope = rememberCoroutineScope()
  // With no admitted session, none is null and the default rule is used below.
  val none = y.admittedSession.value as Session.None?
  val rule = none?.passwordRule ?: DEFAULT_PASSWORD_RULE
  // Only a new token rebuilds the model, so a rule that changes while the token stays the same
  // does not reach it.
  val model = remember(token) { PasswordResetModel(api, token, rule, scope).also(onModel) }
  val passwordFocus = remember { FocusRequester() }
  val confirmFocus = remember { FocusRequester() }
  val msg = model.getMessage()
  val completed = model.step.value
  // Restarts when either the message or the step changes.
  LaunchedEffect(msg, completed) { showResetMessage(model, confirmFocus, passwordFocus) }
  b_2.a(
    stringResource(R.string.dorvonor_entry_signin_title),
    stringResource(R.string.dorvonor_entry_signin_hint),
    stringResource(R.string.dorvonor_entry_card_title),
    stringResource(R.string.dorvonor_entry_reset_your_password),
  ) { PasswordResetFields(model, y, passwordFocus, confirmFocus) }
}
