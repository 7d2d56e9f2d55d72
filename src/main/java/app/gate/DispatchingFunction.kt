/*
 * Bundles several one-argument callbacks into one class, picking the body by the label fixed at
 * construction and casting the captured object and the argument to what that body expects. Labels
 * 0 to 2 hand a session to the gate's route, and 3 turns a key press into typed text or a key
 * binding. Label 4 starts a press at a position, 5 registers a listener, 6 edits the sign-up
 * handle and 7 reports an error. Any other label handles a focus change on a list screen. Every
 * branch returns Unit except 3, which returns whether the key event was consumed.
 */
package app.gate

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.browse.SignupModel
import common.ActionHolder
import editing.BindingContext
import geometry.Position
import geometry.packed
import input.InputState
import jobs.ErrorSink
import key.KeyClass
import key.KeyPress
import kotlinx.coroutines.launch
import list.ListScreen
import locals.LocalHandler
import media2.PlaybackHolder
import nodes.currentValueOf
import text.TextInput
import tv.dorvonor.core.net.Session

/**
 * The label selects the branch of invoke and obj0 is the captured object for that branch; a label
 * paired with the wrong object type fails with ClassCastException on the first call.
 */
class DispatchingFunction(
    private val label: Int,
    private val obj0: Any?,
) : Function1<Any?, Any?> {
    /** As a function reference is built (arity, receiver, owner, name, signature, flags): labels 0 to 2 are the gate's route. */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, label: Int) : this(label, receiver)

    override operator fun invoke(obj: Any?): Any? {
        // Any label outside 0 to 7 falls to the focus branch, so a new label needs its own case
        // above else.
        when (label) {
            0, 1, 2 -> {
                (obj0 as DeviceLinkGate).route(obj as Session)
                return Unit
            }

            3 -> {
                return onKeyEvent(obj)
            }

            4 -> {
                // The position is reduced to its packed offset before the lambdas capture it, so
                // press and release use the same value.
                val offset = (obj as Position).packed
                val holder = obj0 as PlaybackHolder
                val handler = currentValueOf(holder, LocalHandler)
                // Without a current handler nothing is launched and the call does nothing.
                if (handler != null) {
                    val onRelease = { holder.release(offset) }
                    // The press runs in the holder's scope, so invoke returns at once; onRelease
                    // is passed along so the release uses the same holder and offset.
                    holder.coroutineScope.launch { holder.press(offset, handler, onRelease) }
                }
                return Unit
            }

            5 -> {
                (obj0 as ActionHolder).register.add(obj as Function1<String, Unit>)
                return Unit
            }

            6 -> {
                // The sign-up handle's edit, as SignupModel.typeHandle does it.
                (obj0 as SignupModel).typeHandle(obj as String)
                return Unit
            }

            7 -> {
                (obj0 as ErrorSink).report(obj as Throwable)
                return Unit
            }

            else -> {
                val focused = obj as Boolean
                val screen = obj0 as ListScreen
                val presses = screen.keyPresses
                if (focused) {
                    screen.onFocused()
                } else {
                    // Without focus, held presses are released and a running press is cancelled.
                    if (screen.interactionSource != null) {
                        presses.forEachValue { held ->
                            screen.coroutineScope.launch { screen.releasePress(held) }
                        }
                        val press = screen.pressInteraction
                        if (press != null) {
                            screen.coroutineScope.launch { screen.cancelPress(press) }
                        }
                    }
                    // The launched coroutines already captured their own press values, so clearing
                    // the map here does not lose them.
                    presses.clear()
                    screen.pressInteraction = null
                    screen.onFocusLost()
                }
                return Unit
            }
        }
    }

    /**
     * Returns true only when the event produced text that was dispatched or a binding that
     * reported itself consumed; every other path returns false.
     */
    private fun onKeyEvent(obj: Any?): Boolean {
        return run {
            val event: KeyEvent = (obj as KeyPress).event
            val state = obj0 as InputState
            val focus = state.focus
            val consume = state.consume
            // Only key-down events with a non-control character become a text command; key-up and
            // control keys fall through to the binding lookup below.
            val command = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                // A dead key is kept and combined with the next typed character.
                val combiner = state.deadKeyCombiner
                var codePoint: Int?
                val unicodeChar = event.unicodeChar
                // The sign bit of unicodeChar marks a dead key, following Android's
                // combining-accent flag. The accent is stored with that bit masked off, and
                // nothing is typed for this event.
                if (unicodeChar and Int.Companion.MIN_VALUE != 0) {
                    combiner.deadKey = unicodeChar and Int.Companion.MAX_VALUE
                    codePoint = null
                } else {
                    val pending = combiner.deadKey
                    if (pending != null) {
                        combiner.deadKey = null
                        // getDeadChar returns 0 when accent and character do not combine; then the
                        // plain character is typed and the accent is dropped. For example, a
                        // pending acute accent followed by 'e' yields 'é'.
                        val composed = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                        codePoint = if (composed != 0) {
                            composed
                        } else {
                            unicodeChar
                        }
                    } else {
                        codePoint = unicodeChar
                    }
                }
                // Character.toChars yields a surrogate pair for code points above U+FFFF, so the
                // string may hold two chars.
                codePoint?.let { characterCode ->
                    TextInput(String(Character.toChars(characterCode)), 1)
                }
            } else {
                null
            }
            if (command != null) {
                // Typed text is dispatched and focus cleared only when consume is set; otherwise
                // the event is reported as not consumed.
                if (consume) {
                    state.dispatch(listOf(command))
                    focus.value = null
                    return@run true
                }
                return@run false
            }
            // 2 is the key-down event type.
            if (KeyClass.of(event) == 2) {
                val binding = state.bindings.find(event) ?: return@run false
                // A repeatable binding runs only when consume is set, while a non-repeatable one
                // always runs.
                if (!binding.repeatable || consume) {
                    var consumed = true
                    // The lambda writes consumed, so the returned result is whatever state.perform
                    // reported.
                    val perform: (BindingContext) -> Unit = { ctx -> consumed = state.perform(binding, ctx) }
                    val value = state.value
                    val context = BindingContext(value, state.offsetMapping, state.layoutState.layoutResult, focus)
                    perform(context)
                    // onValueChange is called only when the binding changed the text or the
                    // selection.
                    if (context.selection != value.selection || context.text != value.text) {
                        state.onValueChange(value.copy(context.text, context.selection))
                    }
                    // A null pendingRelease is skipped.
                    state.pendingRelease?.pending = true
                    return@run consumed
                }
                return@run false
            }
            return@run false
        }
    }
}
