/*
 * Holds the Compose state behind the device-link gate screens and moves between them. Code, rename
 * and session requests all pass through launchConnect, which cancels the request in flight, marks
 * the gate busy, clears the error and hands the result either to a success callback or to a
 * generic unknown-error message. route turns each answered session into the next screen and loads
 * profiles first for an admitted one. The step store from SessionControl drives back navigation in
 * advance.
 */
package app.gate

import androidx.compose.runtime.mutableStateOf
import app.api.ApiHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shell.SessionListener
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Session

class DeviceLinkGate(val client: ApiHolder, val scope: CoroutineScope) : SessionListener {

    @JvmField val sessionState = mutableStateOf<ScreenState>(ScreenState.Idle)
    val busy = mutableStateOf(false)
    val error = mutableStateOf<Msg?>(null)
    @JvmField val pendingResult = mutableStateOf<Msg?>(null)
    val admittedSession = mutableStateOf<Session?>(null)
    val attempts = mutableStateOf(0)
    /**
     * The latest request started by launchConnect; only that job may clear busy when it ends.
     */
    var connectJob: Job? = null

    /** The link the app was opened with, until the gate's store takes it (SessionRouteCoroutine's action 1). */
    val addState = mutableStateOf<String?>(null)
    /**
     * Name sent by the last rename request; refresh clears it and asks the client to discard it.
     */
    var pendingName: String? = null

    fun isBusy(): Boolean = busy.value

    fun currentSession(): ScreenState = sessionState.value

    fun gateState(): GateState = SessionControl.getStore(this)

    fun currentStep(): GateStep? = gateState().state.value

    fun showStep(step: GateStep?) = gateState().setState(step)

    /**
     * Only PinState and OpenState carry a list to return to; any other screen leaves everything
     * unchanged.
     */
    fun refresh() {
        val current = currentSession()
        val source = when (current) {
            is PinState -> current.list
            is OpenState -> current.list
            else -> return
        }
        if (pendingName != null) {
            pendingName = null
            scope.launch { client.discardPendingName() }
        }
        setError(null)
        sessionState.value = ProfilesState(source)
    }

    fun advance() {
        when (val current = currentStep()) {
            // With no step shown, going back leaves only OpenState, for the profiles screen; a
            // ChildStep returns to its parent, and any other step is closed.
            null -> {
                val screen = currentSession()
                if (screen !is OpenState) return
                setError(null)
                sessionState.value = ProfilesState(screen.list)
            }

            is ChildStep -> {
                showStep(current.parent)
            }

            else -> {
                gateState().setState(null)
            }
        }
    }

    fun submitCode(code: String) {
        // Keeps ASCII digits only, so "123 456" or "123-456" becomes "123456"; any result other
        // than six digits shows the format error without sending a request.
        val digits = code.filter { it in '0'..'9' }
        if (digits.length != 6) {
            setError(Msg(R.string.dorvonor_code_format))
            return
        }
        submit { app.browse.fetchSession(this, digits).getOrThrow() }
    }

    fun renameDevice(name: String) {
        val trimmed = name.trim()
        // The trimmed name must hold 1 to 40 characters; "   " trims to empty and is rejected.
        if (trimmed.isEmpty() || trimmed.length > 40) {
            setError(Msg(R.string.dorvonor_device_name_bad))
            return
        }
        submit {
            pendingName = trimmed
            client.renameDevice(trimmed)
        }
    }

    internal fun route(s: Session) {
        setError(null)
        // A None session is also kept as the admitted session; an Admitted one keeps the current
        // screen until the profiles load.
        when (s) {
            is Session.None -> {
                admittedSession.value = s
                sessionState.value = NoSessionState
            }
            is Session.Verifying -> {
                sessionState.value = VerifyingState(s)
            }
            is Session.AddingDevice -> {
                sessionState.value = AddingDeviceState(s)
            }
            is Session.Admitted -> {
                launchConnect(
                    block = { client.loadProfiles() },
                    onSuccess = { sessionState.value = ProfilesState(it) },
                    onError = { setError(it) },
                )
            }
        }
    }

    /** A session answered for a request made outside the gate (the resent code's) is routed like its own. */
    override fun onSession(session: Session) = route(session)

    /** Starts over: the connecting screen while the session is asked for again (ViewModelAction mode 15). */
    fun reload() {
        ViewModelAction(this, 15).invoke()
    }

    /** SessionRouteCoroutine's action 0; a failed start shows the status screen's error (DeviceLinkCallback 1). */
    fun connect() {
                val gate = this
                gate.launchConnect(
                    StartupJob(gate, null, 4),
                    DispatchingFunction(1, gate, DeviceLinkGate::class.java, "route", "route\$ui_release(Ltv/dorvonor/core/net/Session;)V", 0, 2),
                    DeviceLinkCallback(gate, 1)
                )
    }

    private fun submit(call: suspend () -> Session) {
        pendingResult.value = null
        launchConnect(
            block = { call() },
            onSuccess = { route(it) },
            onError = { setError(it) },
        )
    }

    fun <T> launchConnect(
        block: suspend () -> T,
        onSuccess: (T) -> Any?,
        onError: (Msg) -> Unit,
    ) {
        connectJob?.cancel()
        busy.value = true
        setError(null)
        // Started lazily so connectJob is assigned before the body can run; otherwise a body that
        // finished at once would fail the identity check in finally and leave busy set.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                onSuccess(block())
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                onError(Msg(R.string.dorvonor_error_unknown))
            } finally {
                if (connectJob === coroutineContext[Job]) busy.value = false
            }
        }
        connectJob = job
        job.start()
    }

    fun setError(msg: Msg?) {
        error.value = msg
    }

    /**
     * launchJob's cast runs inside the block, so an answer that is not a Session ends as the
     * unknown-error message.
     */
    companion object {
        /** Runs one of the account's calls whose answer is a session, as the gate's own requests run. */
        @JvmStatic
        fun launchJob(gate: DeviceLinkGate, job: suspend () -> Any?) = gate.submit { job() as Session }
    }

}
