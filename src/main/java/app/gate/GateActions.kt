@file:JvmName("GateActions")

package app.gate

import shell.SessionListener
import tv.dorvonor.core.net.Session

// Bodies of ViewModelAction's mode 14 and of EffectLambda's kind 16, moved here: the groups hand
// these cases on to the functions here.

/** ViewModelAction mode 14: sends the device code again; once the session is back, the code-resent notice shows. */
fun resendCode(gate: DeviceLinkGate) {
    val resentNotice = ViewModelAction(gate, 0)
    val job = StartupJob(gate, null, 2)
    // Clears any earlier message before a new attempt, so a stale result is not
    // shown while the connection runs.
    gate.pendingResult.value = null
    // The EffectLambda (kind 16) wraps a mode 0 action, which posts the code-resent message.
    gate.launchConnect(ProfileActionCoroutine(job, gate, null), app.ui.EffectLambda(16, resentNotice, gate), DeviceLinkCallback(gate, 0))
}

/** EffectLambda kind 16: [beforeHandle] runs, then [listener] gets the session. */
fun handSession(beforeHandle: () -> Any?, listener: SessionListener, p: Any?) {
    val session: Session = p as Session
    // beforeHandle always runs before the listener gets the session.
    beforeHandle.invoke()
    listener.onSession(session)
}
