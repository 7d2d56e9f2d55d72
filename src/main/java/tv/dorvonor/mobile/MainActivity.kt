package tv.dorvonor.mobile

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.account.NewPasswordStep
import app.common.takePendingLink
import app.account.ResetLinkStep
import app.entry.ConfirmEmailScreen
import app.entry.InstructionsForm
import app.entry.PasswordForm
import app.entry.ProfileSelector
import app.entry.SignInForm
import app.entry2.addDeviceScreen
import app.entry2.pinPad
import app.entry2.profilePicker
import app.entry2.signInScreen
import app.entry2.signInStatus
import app.gate.AddingDeviceState
import app.gate.AppActivity
import app.gate.DeviceLinkGate
import app.gate.ErrorState
import app.gate.IdleState
import app.gate.Manage
import app.gate.NoSessionState
import app.gate.OpenState
import app.gate.PinState
import app.gate.ProfilesState
import app.gate.SessionControl
import app.gate.SessionState
import app.gate.StartupOverlay
import app.gate.VerifyingState
import app.gate.Value
import app.gate.ViewModelHolder
import app.state.AppState
import app.ui.SignedInApp
import app.ui.content.SessionRouteCoroutine

/** The app's activity: the phone's content over AppActivity's root, starting at the sign-in gate. */
open class MainActivity : AppActivity() {
    /** How this device is named to the account. */
    val deviceLabel: String
        get() = listOf(Build.MANUFACTURER, Build.MODEL).distinct().joinToString(" ")

    /** The compiled form of [Content], as AppActivity's root content calls it. */
    override fun showContent(flags: Int, router: ViewModelHolder, onBack: j9.a_2, appState: AppState, composer: u0.e0_2, startup: Boolean) {
        val content: @Composable () -> Unit = { Content(router, onBack, appState, startup) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, flags)
    }
}

/** The gate, built once on the account services and connected: its state picks the screen. */
@Composable
fun Content(router: ViewModelHolder, onBack: j9.a_2, appState: AppState, startup: Boolean) {
    val scope = rememberCoroutineScope()
    val gate = remember(appState) { DeviceLinkGate(appState.a, scope) }
    LaunchedEffect(gate) { SessionRouteCoroutine(gate, null, 0).call2(this, null) }
    // A link the app is opened with is taken once into the gate, whose store opens it: a
    // password-reset link's token opens the new-password card.
    val link = router.pendingText.value as String?
    LaunchedEffect(link) {
        takePendingLink(router, gate)
        SessionRouteCoroutine(gate, null, 1).call2(this, null)
    }
    when (val screen = gate.sessionState.value) {
        IdleState, SessionState, is ErrorState -> signInStatus(gate)
        // Over sign-in, the card of the step it opened: a password-reset link, sign-up or a new password.
        NoSessionState -> when (val step = gate.currentStep()) {
            ResetLinkStep -> SignInForm(gate, gate.client)
            Value -> InstructionsForm(gate, gate.client)
            is NewPasswordStep -> PasswordForm(gate, gate.client, step.token)
            else -> signInScreen(gate)
        }
        is AddingDeviceState -> addDeviceScreen(gate, screen.s)
        is VerifyingState -> ConfirmEmailScreen(gate, gate.client, screen.s)
        // The picker's "Manage profiles" opens management over it until its Done.
        is ProfilesState -> if (gate.currentStep() is Manage) {
            ProfileSelector(gate.client, screen.list, { SessionControl.updateProfiles(gate, it) }, { gate.showStep(null) }, { gate.connect() })
        } else profilePicker(gate, screen.list)
        is PinState -> pinPad(gate, screen.profile, screen.list)
        is OpenState -> SignedInApp(gate, appState, screen)
    }
    // A fresh start plays the startup animation over the gate.
    StartupOverlay(startup)
}
