package app.gate

import tv.dorvonor.core.net.Session

/**
 * What the gate shows: a state per server Session stage and per profile step (their own files), and
 * the start: idle, connecting, or failed with a message and a way to try again.
 */
interface ScreenState {
    companion object {
        @JvmField
        val Idle: ScreenState = IdleState
    }
}

/** Nothing asked yet; as a step, no step open. */
object IdleState : ScreenState, ManageData

/** Asking the server where this device stands. */
object SessionState : ScreenState

data class ErrorState(val messageRes: Int) : ScreenState

object NoSessionState : ScreenState

data class AddingDeviceState(val s: Session.AddingDevice) : ScreenState

/** A step open over the gate's screen (managing profiles, signing up...). */
interface ManageData

typealias GateStep = ManageData

/** A step opened from [parent], which back returns to. */
interface ChildStep : ManageData {
    val parent: ManageData
}
