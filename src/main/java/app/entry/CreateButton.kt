/*
 * Draws the gate's full-width create-account button. Its label comes from the admitted session's
 * registration value, and a click runs GateAction kind 11 on the gate.
 */
package app.entry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gate.DeviceLinkGate
import gate.GateAction
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R
import widgets.ButtonLabel

/** Button that starts account creation; its label depends on whether registration is open. */
@Composable
fun CreateButton(y: DeviceLinkGate, modifier: Modifier = Modifier) {
  // A null session gets the invite label, the same as any registration value other than "open". A
  // non-null session that is not Session.None fails this cast.
  val c = y.admittedSession.value as Session.None?
  val text = stringResource(
    if (c?.registration == "open") R.string.dorvonor_entry_create_open
    else R.string.pkga_create_invite,
  )
  ButtonLabel(
    text,
    modifier.fillMaxWidth().padding(top = 8.dp),
    onClick = remember(y) { GateAction(y, 11) },
  )
}
