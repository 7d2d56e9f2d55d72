package screens

import app.gate.DeviceLinkGate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runInterruptible

/** The sign-in call with [email] and [password] on the client's dispatcher (TaskLambda 14's job); its session routes the gate. */
class SignInTask(private val gate: DeviceLinkGate, private val email: String, private val password: String, completion: Continuation<*>?, index: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = gate.client.run { runInterruptible(dispatcher) { dorvonor.account.signIn(email, password) } }
}
