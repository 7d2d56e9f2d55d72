@file:JvmName("GateActions")

package app.gate

import shell.SessionListener
import tv.dorvonor.core.net.Session

// Bodies of ViewModelAction's modes 14 and 15 and of EffectLambda's kind 16: those modes build an
// EffectLambda and a DispatchingFunction, lambda groups whose other kinds wait for their names, so
// the groups hand these cases on to the functions here.

/** ViewModelAction mode 14: sends the device code again; once the session is back, the code-resent notice shows. */
fun resendCode(gate: DeviceLinkGate) {
    val resentNotice = ViewModelAction(gate, 0)
    val job = StartupJob(gate, null, 2)
    // Clears any earlier message before a new attempt, so a stale result is not
    // shown while the connection runs.
    gate.pendingResult.value = null
    // The EffectLambda (kind 16) wraps a mode 0 action, which posts the code-resent message.
    gate.launchConnect(ProfileActionCoroutine(job, gate, null), { handSession(resentNotice, gate, it) }, DeviceLinkCallback(gate, 0))
}

/** ViewModelAction mode 15: the connecting screen while the session is asked for; the session picks the screen. */
fun startSession(gate: DeviceLinkGate) {
    val state = SessionState
    // The session state is set before connecting, so the new state is already in
    // place when connecting begins.
    gate.sessionState.value = state
    // DispatchingFunction label 2 is the reference to the gate's route.
    gate.launchConnect(StartupJob(gate, null, 4), { gate.route(it as Session) }, DeviceLinkCallback(gate, 1))
}

/** EffectLambda kind 16: [beforeHandle] runs, then [listener] gets the session. */
fun handSession(beforeHandle: () -> Any?, listener: SessionListener, p: Any?) {
    val session: Session = p as Session
    // beforeHandle always runs before the listener gets the session.
    beforeHandle.invoke()
    listener.onSession(session)
}
