@file:Suppress("UNCHECKED_CAST")

package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/** The name StateCoroutine's kind 5 gives app.ui.CoroutineTask (its kind 6 runs [restartBlink]). */
typealias ScopeTask = app.ui.CoroutineTask

/** CoroutineTask's kind 6: starts [holder]'s blink in [launchScope] after the old one ends. */
fun restartBlink(launchScope: CoroutineScope, holder: r0.g_2): Boolean {
    // The old job is taken out and given to the new task. The slot is empty from here
    // until the install below.
    val previous = holder.b.getAndSet(null) as t9.b1_2?
    val slot = holder.b
    // The new job is created before it is placed in the slot.
    val blink: suspend CoroutineScope.() -> Unit = { blinkCursor(previous, holder) }
    val job: t9.p1_2 = t9.z_2.s(launchScope, null, blink, 3)

    // Installs the new job unless another one took the slot first.
    var installed = true
    while (!slot.compareAndSet(null, job)) {
        if (slot.get() != null) {
            installed = false
            break
        }
    }

    // False means another writer filled the slot first, and this job is then not held
    // in the slot.
    return installed
}

/** CoroutineTask's kind 3: the link the activity was opened with goes to [gate], which opens it. */
fun takePendingLink(holder: app.gate.ViewModelHolder, gate: app.gate.DeviceLinkGate) {
    val textState = holder.pendingText
    val value = textState.value as String?
    // Take and clear: the pending text is read once and reset, so it is passed on at
    // most once. Null leaves the gate's text untouched.
    textState.value = null
    if (value != null) {
        gate.addState.value = value
    }
}

/** SuspendTask's kind 20: blinks [cursor] every 500 ms and hides it when the loop ends. */
suspend fun blinkCursor(previous: t9.b1_2?, cursor: r0.g_2) {
    // When there is an earlier job, it is cancelled and joined first, and the blinking starts
    // only after it ends.
    if (previous != null) {
        previous.cancel(null)
        previous.join()
    }
    try {
        cursor.c.i(1.0f)
        // When cursor.a is false the cursor stays shown until the job is cancelled.
        if (!cursor.a) {
            awaitCancellation()
        }
        while (true) {
            delay(500L)
            cursor.c.i(0.0f)
            delay(500L)
            cursor.c.i(1.0f)
        }
    } catch (e: Throwable) {
        // Any exception, including cancellation, leaves the cursor hidden before it propagates.
        cursor.c.i(0.0f)
        throw e
    }
}
