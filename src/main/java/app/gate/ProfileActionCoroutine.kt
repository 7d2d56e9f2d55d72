/*
 * Runs the suspend bodies behind device-link and profile actions, with the label choosing the body
 * and instance, obj1 and obj2 holding its captured values. Label 0 runs a session request and, for
 * certain API error codes, asks the gate's client for a session once more. Labels 1 and 2 switch
 * profile and sign in on the client's dispatcher. Label 3 saves or adds a profile draft, and any
 * other label sets or clears a profile PIN. Labels 3 and up report through a ProfilePinViewModel
 * rather than the return value, and they rethrow cancellation.
 */
package app.gate

import app.browse.BrowseHelper
import app.browse.ClearPin
import app.browse.ErrorMessages
import app.browse.Hideable
import app.browse.Notice
import app.browse.PinChange
import app.browse.ProblemState
import app.browse.ProfileDraft
import app.browse.ProfileException
import app.browse.ProfilePinViewModel
import errors.toMsg
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.deviceMoved
import tv.dorvonor.mobile.R

/**
 * What instance, obj1 and obj2 hold depends on label: instance is the gate for 0 to 2, the draft
 * for 3 and the profile otherwise.
 */
class ProfileActionCoroutine(
    private val instance: Any?,
    private val obj1: Any?,
    private val obj2: Any?,
    private val label: Int,
) : suspend () -> Any? {
    /** Label 0 as ViewModelAction builds it: the session [call] on [gate], with its retry (the continuation slot is unused). */
    constructor(call: Any?, gate: Any?, completion: kotlin.coroutines.Continuation<*>?) : this(gate, call, null, 0)

    override suspend fun invoke(): Any? {
        when (label) {
            0 -> {
                // A successful call returns straight from invoke; only a thrown Exception reaches
                // the retry logic below.
                val error = try {
                    return (obj1 as suspend () -> Session).invoke()
                } catch (e: Exception) {
                    e
                }
                // partOf is null for errors that are not ApiError, and those never retry.
                val partOf = (error as? ApiError)?.code
                // For these codes the session is requested once more; if that fails too,
                // the original error is thrown.
                val retry = when (partOf) {
                    "already-verified",
                    "code-required",
                    "device-not-found",
                        -> true
                    else -> false
                }
                val session = if (retry) {
                    val client = (instance as DeviceLinkGate).client
                    // runCatching turns a failing second fetch into null, so the original error is
                    // thrown below rather than the retry's.
                    runCatching { withContext(client.dispatcher) { client.fetchSession() } }.getOrNull()
                } else {
                    // deviceMoved is given a lambda that returns null; any null result here leads
                    // to rethrowing error.
                    error.deviceMoved { null }
                }
                return session ?: throw error
            }

            1 -> {
                val client = (instance as DeviceLinkGate).client
                val id = (obj1 as Profile).id
                val pin = obj2 as String
                // The call is moved onto client.dispatcher and its result is returned unchanged,
                // as in label 2.
                return withContext(client.dispatcher) { client.switchProfile(id, pin) }
            }

            2 -> {
                val client = (instance as DeviceLinkGate).client
                val first = obj1 as String
                val second = obj2 as String
                return withContext(client.dispatcher) { client.signIn(first, second) }
            }

            3 -> {
                val draft = instance as ProfileDraft
                val selected = obj1 as Profile?
                val screen = obj2 as ProfilePinViewModel
                try {
                    // A null selected profile means a new one: updateProfile handles it,
                    // saveProfileChanges handles an existing profile, and the notice text matches
                    // the case.
                    val saved = if (selected == null) {
                        BrowseHelper.updateProfile(screen.api, draft)
                    } else {
                        BrowseHelper.saveProfileChanges(screen.api, selected, draft)
                    }
                    screen.upsertProfile(saved)
                    screen.setPinResult(Notice(if (selected != null) {
                        R.string.pkga_profile_saved
                    } else {
                        R.string.pkga_profile_added
                    }, saved.name))
                    // The selection is cleared only after a successful save.
                    screen.setSelectedId(null)
                } catch (route: ProfileException) {
                    // The exception carries a profile, which is stored first; a selection still at
                    // "new" is moved to that profile's id.
                    screen.upsertProfile(route.profile)
                    if (screen.selectedId.value == "new") {
                        screen.setSelectedId(route.profile.id)
                    }
                    // The wrapped cause is reported when present, else the exception itself.
                    screen.resolveProfileConflict(route.cause ?: route)
                } catch (e: Exception) {
                    // Cancellation is rethrown so that stopping the coroutine is not reported as a
                    // save error.
                    if (e is CancellationException) {
                        throw e
                    }
                    screen.resolveProfileConflict(e)
                }
                return Unit
            }

            else -> {
                val profile = instance as Profile
                val pin = obj1 as Hideable
                val screen = obj2 as ProfilePinViewModel
                try {
                    val api = screen.api
                    // PinChange sets a PIN through MultiAction, ClearPin clears it with its pin or
                    // an empty string, ProblemState makes no call, and any other Hideable throws.
                    when (pin) {
                        is PinChange -> {
                            withContext(api.dispatcher) { app.dorvonor.actions.MultiAction(api, profile.id, pin.pin, pin.currentPin, 0).invoke() }
                        }

                        is ClearPin -> {
                            withContext(api.dispatcher) { api.clearPin(profile.id, pin.pin.orEmpty()) }
                        }

                        is ProblemState -> {
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // pinEnabled follows the branch taken: true after PinChange and false after
                    // ClearPin or ProblemState, with the notice text chosen the same way.
                    val saved = pin is PinChange
                    screen.upsertProfile(profile.copy(pinEnabled = saved))
                    screen.setPinResult(Notice(if (saved) R.string.pkga_pin_saved else R.string.pkga_pin_removed, profile.name))
                    // All three PIN fields and the error are reset only on success.
                    screen.pin.value = ""
                    screen.repeatPin.value = ""
                    screen.currentPin.value = ""
                    screen.pinError.value = null
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    // An account-required error signs out instead of showing a message. Other
                    // errors show a message and clear only the current PIN, so the new PIN entries
                    // stay filled.
                    if (ErrorMessages.isAccountRequired(e)) {
                        screen.onSignedOut.invoke()
                    } else {
                        screen.pinError.value = e.toMsg()
                        screen.currentPin.value = ""
                        // A "pin-required" code shows that the profile has a PIN, so the local
                        // copy is marked pinEnabled.
                        if ((e as? ApiError)?.code == "pin-required") {
                            screen.upsertProfile(profile.copy(pinEnabled = true))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
