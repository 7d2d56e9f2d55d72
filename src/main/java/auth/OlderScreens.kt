package auth

import app.action.Action1
import app.gate.DeviceLinkGate
import app.entry.ConfirmEmailScreen
import app.entry2.signInScreen
import navigation.Navigator
import tv.dorvonor.core.net.Session

/** The sign-in card under the older screen set's name, in compiled form: the gate's signInScreen. */
object LoginScreen {
    fun show(gate: DeviceLinkGate, navigator: Navigator, title: String, onResult: Action1, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.entry.draw(u0.e0_2.of(composer)) { signInScreen(gate) }
}

/** The e-mail confirmation under the older screen set's name, in compiled form: ConfirmEmailScreen. */
object VerifyScreen {
    fun show(gate: DeviceLinkGate, navigator: Navigator, verifying: Session.Verifying, onResult: Action1, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.entry.draw(u0.e0_2.of(composer)) { ConfirmEmailScreen(gate, gate.client, verifying) }
}
