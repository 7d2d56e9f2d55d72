/*
 * A single dispatcher object implements many unrelated callback interfaces. Each instance holds an
 * integer kind and an untyped target, both fixed at construction. Every interface method casts
 * target to the type it needs, and methods shared by several behaviours branch on kind. A caller
 * must pair each instance with the kind and target that match the method it will invoke, or the
 * cast throws ClassCastException. The only state shared between instances is the process-wide
 * listener list that k() rewrites under a lock.
 */
package androidx.media3.exoplayer.trackselection

import android.app.ForegroundServiceStartNotAllowedException
import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View

import java.util.Objects

import n8.j0_2
import n8.k1_2
import n8.p1_2
import n8.w1_2

import util.selection.k0_2
import util.selection.l1_2
import util.selection.p0_2
import util.selection.w0_2
import util.selection.y0_2

import q6.d0_2

import s4.m0_2

import t6.a4_2
import t6.d2_2
import t6.d4_2
import t6.e1_2
import t6.e2_2
import t6.e3
import t6.e4_2
import t6.j4_2
import t6.l4_2
import t6.p4_2
import t6.q4_2
import t6.r4_2
import t6.s4_2
import t6.t1_2
import t6.u1_2
import t6.x3_2
import t6.z0_2

import app.media2.g0_2

import y3.h1_2

/** Implements several callback interfaces; [kind] selects the behaviour applied to [target]. */
class CallbackDispatcher : p_2, b0.h_2, y3.l_2, m8.j_2, s4.j_2, k1_2, j5.f_2, t4.u_2, e1_2, d2_2, a4_2, x3_2, s4.p_2 {

    /**
     * Picks the branch in apply, c, i, invoke and j. The PendingIntent constructor always stores
     * 17 and the l4_2 constructor always stores 18, whatever is passed.
     */
    @JvmField
    val kind: Int

    /**
     * Payload that each method casts to its own expected type.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: PendingIntent) {
        this.kind = 17
        this.target = target
    }

    override fun a(i: Int, m: h3.m_2): Int {
        // Delegates to the target, always passing 0 as the leading argument.
        return (target as k1.e_2).a(0, i, m)
    }

    override fun accept(value: Any?) {
        (target as j0_2).c(value as g6.a_2)
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            5 -> {
                val config = target as d6.r_2
                val item = value as d6.y?
                if (item == null) {
                    null
                } else if ((config.b and 0x400) == 0 || !s4.g_2.e(item.g)) {
                    item
                } else {
                    null
                }
            }

            19 -> {
                val service = target as e3
                val error = value as Throwable
                // The SDK check runs first, so the exception class is referenced only where it
                // exists. The method returns false for every error.
                if (Build.VERSION.SDK_INT >= 31 && error is ForegroundServiceStartNotAllowedException) {
                    service.onForegroundServiceStartNotAllowedException()
                }
                false
            }

            23 -> {
                val owner = target as r0.k
                var bitmap = value as Bitmap
                val height = bitmap.height
                val width = bitmap.width
                val sizeCheck = owner.k as r8.a_2
                // Only when sizeCheck accepts the larger side is each accepted side reduced by one
                // pixel. For example, a 1024x768 bitmap where only 1024 is accepted becomes
                // 1023x768; otherwise the bitmap is returned untouched and is not converted to
                // shared memory.
                if (sizeCheck.a(Math.max(height, width))) {
                    val scaledHeight = if (sizeCheck.a(height)) height - 1 else height
                    bitmap = Bitmap.createScaledBitmap(bitmap, if (sizeCheck.a(width)) width - 1 else width, scaledHeight, true)
                    if (Build.VERSION.SDK_INT >= 31) {
                        bitmap = bitmap.asShared()
                    }
                }
                bitmap
            }

            else -> {
                val owner = target as b1.n_2
                var bitmap = value as Bitmap
                val width = bitmap.width
                val maxSize = owner.j
                // Scales by the smaller ratio so that both sides fit within maxSize while the
                // aspect ratio is kept. For example, 4000x2000 with maxSize 1000 gives a scale of
                // min(0.25, 0.5) = 0.25, so the result is 1000x500; fractions are truncated by
                // toInt.
                if (width > maxSize || bitmap.height > maxSize) {
                    val currentWidth = bitmap.width
                    val currentHeight = bitmap.height
                    val limit = maxSize.toFloat()
                    val widthF = currentWidth.toFloat()
                    val heightF = currentHeight.toFloat()
                    val scale = Math.min(limit / widthF, limit / heightF)
                    bitmap = Bitmap.createScaledBitmap(bitmap, (widthF * scale).toInt(), (heightF * scale).toInt(), true)
                }
                // In this branch every bitmap, scaled or not, is converted with asShared on API 31
                // and later.
                if (Build.VERSION.SDK_INT >= 31) bitmap.asShared() else bitmap
            }
        }
    }

    override fun b(command: j4_2, controllerInfo: u1_2) {
        (target as s4.j_2).accept(command)
    }

    override fun c(timeUs: Long, data: s4.y) {
        when (kind) {
            // Kind 13 routes to j5.a_2.c and every other kind to j5.a_2.d, both with the target's
            // c field.
            13 -> j5.a_2.c(timeUs, data, (target as d0_2).c)
            else -> j5.a_2.d(timeUs, data, (target as d0_2).c)
        }
    }

    override fun d(timeUs: Long): Long {
        val seekInfo = target as j5.t_2
        // Maps a time in microseconds to an index in [0, j-1]. For example, with e=100 and j=200,
        // timeUs 2,500,000 gives 250, which is clamped to 199. The product is taken before
        // dividing, so timeUs * e must fit in a Long.
        return m0_2.h(timeUs * seekInfo.e / 1000000L, 0L, seekInfo.j - 1L)
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(key: Any?, values: Any?): Any? {
        val owner = target as p1_2
        val list = values as List<Any?>
        val function = owner.n
        // Pairs the key with owner.n inside a kind-17 g0_2 and hands it to n8.s_2.v together with
        // the list.
        return n8.s_2.v(list, g0_2(17, function, key))
    }

    override fun f(view: View, insets: h1_2): h1_2 {
        val owner = target as b4.g_2
        val callbacks = owner.b
        val impl = insets.a
        // Each inset value merges the masks 519 and 64.
        val systemInsets = r3.d_2.b(impl.g(519), impl.g(64))
        val stableInsets = r3.d_2.b(impl.h(519), impl.h(64))
        // Callbacks are touched only when either merged value differs from the copies cached on
        // owner, so repeated identical insets cause no work.
        if (systemInsets != owner.c || stableInsets != owner.d) {
            owner.c = systemInsets
            owner.d = stableInsets
            // Walking from the last index down keeps the positions of unvisited callbacks valid if
            // the list shrinks during c().
            for (index in callbacks.size - 1 downTo 0) {
                val callback = callbacks[index] as b4.c_2
                callback.c = systemInsets
                callback.d = stableInsets
                callback.c()
            }
        }
        // The insets are passed through unchanged, so this listener never consumes them.
        return insets
    }

    @Suppress("UNUSED_VARIABLE")
    @Throws(RemoteException::class)
    override fun g(controller: t1_2, seq: Int) {
        val command = target as l4_2
        val bundle = Bundle.EMPTY
        // Sends the stored command to the controller under the given sequence number.
        controller.f(seq, command)
    }

    override fun h(rendererIndex: Int, group: l1_2, support: IntArray): w1_2 {
        val parameters = target as m_2
        val builder: j0_2 = n8.m0_2.i()
        // Builds one j_2 per track, reading that track's entry in support, so support needs at
        // least group.a entries.
        for (trackIndex in 0 until group.a) {
            builder.c(j_2(rendererIndex, group, trackIndex, parameters, support[trackIndex]))
        }
        return builder.f()
    }

    @Suppress("UNUSED_VARIABLE")
    override fun i(session: e2_2, controllerInfo: u1_2, seq: Int): Any? {
        return when (kind) {
            20 -> {
                val handler = target as x3_2
                val done = s8.x_2.j
                // Kind 20 does its work only while session.l() is false, but returns s8.x_2.j in
                // both cases.
                if (!session.l()) {
                    session.x()
                    handler.b(session.t, controllerInfo)
                    d4_2.H0(session, controllerInfo, seq, q4_2(0))
                }
                s8.x_2.j
            }

            else -> session.s(controllerInfo, n8.m0_2.n(target as k0_2), -1, -9223372036854775807L)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (kind) {
            25 -> {
                // Each kind forwards the stored value to the matching y0_2 callback; kind 26 reads
                // the metadata from the player at call time, not at construction.
                val cueGroup = target as r4.c_2
                (listener as y0_2).onCues(cueGroup)
            }

            26 -> {
                val player = target as w4.t_2
                (listener as y0_2).onMediaMetadataChanged(player.i.Q)
            }

            27 -> {
                val metadata = target as p0_2
                (listener as y0_2).onMetadata(metadata)
            }

            else -> {
                val cues = target as List<Nothing>
                (listener as y0_2).onCues(cues)
            }
        }
    }

    override fun j(controller: z0_2) {
        when (kind) {
            15 -> {
                val result = target as t6.k
                val sessionBinder = result.c
                val connectionToken: r4_2 = controller.e
                val instance = controller.a
                // A connection result is accepted only once; a second delivery logs and calls x0
                // instead of overwriting the state.
                if (controller.C != null) {
                    s4.a_2.c(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                    )
                    instance.x0()
                } else {
                    val commandButtons = result.n
                    val extras: Bundle = result.i
                    controller.C = sessionBinder
                    controller.p = result.j
                    controller.q = result.d
                    controller.v = result.e
                    controller.w = result.f
                    controller.x = result.g
                    // Commands are derived from w and x, so both must be assigned before this
                    // call, and t and u are then built from it.
                    val commands: w0_2 = controller.c(controller.w, controller.x)
                    controller.y = commands
                    val customLayout = result.k
                    controller.r = customLayout
                    controller.s = result.l
                    controller.t = z0_2.E(controller.s, customLayout, controller.v, commands, extras)
                    controller.u = z0_2.D(controller.t, controller.r, result.i, controller.v, controller.y, result.b)
                    val buttonsByCommand = b2.a_2(4)
                    // Only buttons whose command has a == 0 are indexed, keyed by command.b.
                    for (index in 0 until commandButtons.size) {
                        val button = commandButtons[index] as t6.d_2
                        val command: l4_2? = button.a
                        if (command != null && command.a == 0) {
                            buttonsByCommand.o(command.b, button)
                        }
                    }
                    buttonsByCommand.c(true)
                    var token: MediaSession.Token? = result.m
                    // The token from the result wins, the connection token's token is the
                    // fallback, and no MediaController is created when both are null.
                    if (token == null) {
                        token = connectionToken.a.i
                    }
                    if (token != null) {
                        controller.D = MediaController(controller.d, token)
                    }
                    // If linking to binder death fails, x0 runs and the method returns before n, H
                    // and the ready flag are set.
                    try {
                        sessionBinder.asBinder().linkToDeath(controller.g, 0)
                    } catch (e: RemoteException) {
                        instance.x0()
                        return
                    }
                    val tokenInfo: s4_2 = connectionToken.a
                    controller.n = r4_2(tokenInfo.a, result.a, result.b, tokenInfo.d, result.c, result.h, token, result.o)
                    controller.H = extras
                    // Both assertions require the call to run on the instance's looper thread and
                    // g to be false before it is set.
                    y0.a_2.L(Looper.myLooper() == instance.e.looper)
                    y0.a_2.L(!instance.g)
                    instance.g = true
                    val holder = instance.h
                    holder.r = true
                    val pending = holder.q
                    // A value queued in q before the holder was marked ready is delivered now.
                    if (pending != null) {
                        holder.k(pending)
                    }
                }
            }

            16 -> {
                val state = target as p4_2
                // The state is merged only while controller.p() holds and k is empty, and only if
                // its c is greater than the current c and e4_2.e accepts it.
                if (controller.p() && controller.k.isEmpty()) {
                    val current = controller.p.c
                    if (current.c < state.c && e4_2.e(state, current)) {
                        controller.p = controller.p.j(state)
                    }
                }
            }

            else -> {
                val activity = target as PendingIntent
                // Objects.equals treats two nulls as equal, so an unchanged activity, including
                // null, is ignored.
                if (controller.p() && !Objects.equals(controller.q, activity)) {
                    controller.q = activity
                    val instance = controller.a
                    y0.a_2.L(Looper.myLooper() == instance.e.looper)
                }
            }
        }
    }

    /** Removes the first occurrence of [target] from the shared listener list. */
    fun k() {
        val listener = target as j9.e_2
        // The whole rewrite runs under the lock on i1.p_2.c.
        synchronized(i1.p_2.c) {
            val current = i1.p_2.h as Iterable<*>
            // A fresh list replaces h rather than being edited in place, so readers still holding
            // the previous list see it unchanged.
            val remaining = ArrayList<Any?>(v8.m_2.n0(current))
            val iterator = current.iterator()
            var removed = false
            while (iterator.hasNext()) {
                val item = iterator.next()
                var keep = true
                // Only the first element equal to the listener is dropped; later duplicates
                // remain, and if nothing matches, h is replaced by an identical copy.
                if (!removed && item == listener) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            i1.p_2.h = remaining
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNUSED_VARIABLE")
    constructor(target: l4_2) {
        kind = 18
        val bundle = Bundle.EMPTY
        this.target = target
    }
}
