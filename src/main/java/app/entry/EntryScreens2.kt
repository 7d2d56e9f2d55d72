/*
 * Composable that builds a SignupModel once, from the admitted session's password rule and
 * registration mode, and makes one focus requester per SignupField entry. One effect runs once on
 * entry, and a second restarts whenever the error field or the message changes. Both effects and
 * the rendered fields share the same focus map.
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
import app.browse.SignupField
import app.browse.SignupModel
import app.gate.DeviceLinkGate
import gate.GateCallback
import tv.dorvonor.core.net.DEFAULT_PASSWORD_RULE
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R

/** Account creation card; registration that is not "open" needs an invite. */
@Composable
fun InstructionsForm(y: DeviceLinkGate, api: AccountApi, onModel: (SignupModel) -> Unit = {}) {
  val scope = rememberCoroutineScope()
  // A null session leaves none null, but a non-null session that is not Session.None throws
  // ClassCastException here.
  val none = y.admittedSession.value as Session.None?
  val model = remember {
    val rule = none?.passwordRule ?: DEFAULT_PASSWORD_RULE
    // Any value other than exactly "open" makes the form invite-only; for example "closed" or a
    // null session both give true.
    val inviteOnly = none?.registration != "open"
    SignupModel(api, rule, inviteOnly, scope, GateCallback(y, 9)).also(onModel)
  }
  // One focus requester per form field.
  val focusRequesters = remember { SignupField.entries.associateWith { FocusRequester() } }
  LaunchedEffect(Unit) { prepareSignupFocus(focusRequesters) }
  val field = model.error.value
  val msg = model.getMessage()
  LaunchedEffect(field, msg) { showSignupMessage(model, focusRequesters) }
  b_2.a(
    stringResource(R.string.dorvonor_entry_signin_title),
    stringResource(R.string.dorvonor_entry_signin_hint),
    stringResource(R.string.dorvonor_entry_card_title),
    stringResource(R.string.dorvonor_entry_instruction),
  ) { SignupFields(model, focusRequesters, y) }
}
