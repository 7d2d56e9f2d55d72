/*
 * Builds two Compose entry screens that pass the same title, subtitle and card-title string
 * resources to one shared layout call and differ in the card instruction and the content. The
 * add-device screen shows the session's new device through accountFrameDevices. The sign-in screen
 * keeps e-mail and password state and hands it, with a remembered submit action, to its form
 * content.
 */
package app.entry2

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.TaskLambda
import app.entry.accountFrameDevices
import app.gate.DeviceLinkGate
import app.gate.ErrorState
import app.ui.AppButton
import app.ui.BodyText
import app.ui.LoadingIndicator
import app.ui.LocalAppColors
import app.ui.appTextStyle
import app.ui.errorMessage
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R

/**
 * Unlike signInScreen, this keeps no state of its own: everything shown comes from the session s
 * and the gate.
 */
@Composable
fun addDeviceScreen(state: DeviceLinkGate, s: Session.AddingDevice) {
    // newDevice is read once, outside the content lambda, and the lambda captures it.
    val newDevice = s.newDevice
    b_2.a(
        title = stringResource(R.string.dorvonor_entry_signin_title),
        subtitle = stringResource(R.string.dorvonor_entry_signin_hint),
        cardTitle = stringResource(R.string.dorvonor_entry_card_title),
        cardInstruction = stringResource(R.string.dorvonor_entry_add_device),
        content = { accountFrameDevices(newDevice, s, state, u0.e0_2.of(currentComposer), 0) },
    )
}

@Composable
fun signInScreen(state: DeviceLinkGate) {
    // The typed e-mail survives recreation through rememberSaveable, but the password is kept
    // with plain remember and is lost.
    val email = rememberSaveable { mutableStateOf("") }
    // The submit lambda captures password as a holder, so it reads whatever is typed at submit
    // time even though the lambda is not rebuilt for it.
    val password = remember { mutableStateOf("") }
    // The keys are holder objects, so the submit action is rebuilt only when state or the e-mail
    // holder changes, not on each edit.
    val onSubmit: () -> Unit = remember(state, email) { { TaskLambda(state, email, password, 14)() } }
    // The content gets the same email and password holders that onSubmit reads, together with
    // onSubmit itself.
    b_2.a(
        title = stringResource(R.string.dorvonor_entry_signin_title),
        subtitle = stringResource(R.string.dorvonor_entry_signin_hint),
        cardTitle = stringResource(R.string.dorvonor_entry_card_title),
        cardInstruction = stringResource(R.string.dorvonor_entry_instruction),
        content = { app.ui.ScreenLambda(email, state, onSubmit, password, 4)(null, u0.e0_2.of(currentComposer), 0) },
    )
}
