/*
 * Shows the gate's start-up status on a full-screen, centred column. While the current session is
 * not an ErrorState, it shows a loading indicator and the starting text. Once an ErrorState
 * appears, it shows that state's message and a retry button that runs ViewModelAction mode 3 on
 * the same gate. The text is a polite live region, so screen readers announce the switch from
 * starting to error.
 */
package app.entry2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
import app.gate.DeviceLinkGate
import app.gate.ErrorState
import app.gate.ViewModelAction
import app.ui.AppButton
import app.ui.BodyText
import app.ui.LoadingIndicator
import app.ui.LocalAppColors
import app.ui.appTextStyle
import app.ui.errorMessage
import tv.dorvonor.mobile.R

@Composable
fun signInStatus(state: DeviceLinkGate) {
    // The safe cast gives null for any other session state, null included, so every non-error
    // state shows the starting view.
    val error = state.currentSession() as? ErrorState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator is drawn only while there is no error.
        if (error == null) LoadingIndicator(42)
        // This spacer is drawn in both cases, so the text sits at the same gap below the indicator
        // or below nothing.
        Spacer(Modifier.height(24.dp))
        // The error path turns the state's message resource into text through errorMessage.
        val text = if (error == null) stringResource(R.string.dorvonor_entry_starting) else errorMessage(error.messageRes)
        // With a polite live region, accessibility services read a changed text once current
        // speech ends.
        BodyText(
            text,
            appTextStyle(fontSize = 17.sp, color = Color(0xDBFFFFFF), lineHeight = 1.45.em),
            Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            textAlign = TextAlign.Center,
        )
        // Retry is offered only when starting the session failed
        if (error != null) {
            // This gap separates the retry button from the message.
            Spacer(Modifier.height(16.dp))
            // Retrying drops the failed request and starts over on the same gate (ViewModelAction mode 3).
            AppButton(stringResource(R.string.dorvonor_entry_try_again), primary = true, onClick = { ViewModelAction(state, 3).invoke() })
        }
    }
}
