/*
 * Runs one of many coroutine bodies through a single class, choosing the body by the kind fixed at
 * construction. The e entry point asks i for a fresh instance that is bound to the new completion
 * and keeps the same kind and target, then starts it by calling k with Unit. Each suspending body
 * treats label as a small state machine: label is 0 on first entry and is set to 1 (or 2) just
 * before a suspending call. Any other label value on resume throws IllegalStateException. Kinds 1
 * and 2 instead carry an item index in label and finish without suspending.
 */
package app.player

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import app.common.ScopeTask

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import d0.b0_2
import d0.v_2

import e0.w_2

import e2.s0_2

import diagnostics.a1_2
import diagnostics.f0_2

import app.browse.o4_2

import animation.transition.k0_2

import t0.u_2
import t0.z0_2

import t9.x_2
import t9.z_2

import app.media2.g0_2

import v.c0_2
import v.h0_2
import v.i1_2
import v.k1_2
import v.y0_2

import v2.m0_2

import x.f1_2
import x.g1_2
import x.z1_2

/**
 * Several coroutine bodies sharing one class: [kind] picks the body that [k] runs,
 * [target] is the object that body works on and [label] is its resume point
 * (for kinds 1 and 2 it holds the item index instead).
 */
class StateCoroutine : a9.i_2, j9.e_2 {
    /**
     * Fixed per instance. Kinds 0 through 14 each have their own branch in i and k. Any other
     * value falls to the final branch, which treats target as z2.c_2, and i hands that branch's
     * copies kind 15.
     */
    val kind: Int
    /**
     * Mutable because kind 14 has its receiver value stored here by i and rewrites it before each
     * suspension so that resuming can read it back.
     */
    var target: Any? = null
    /**
     * For suspending kinds this is the resume point: 0 before the first run and 1 or 2 after a
     * suspension. For kinds 1 and 2 it is the index that i copies and k passes on unchanged.
     */
    var label: Int = 0

    /**
     * Used only by i for kind 14, with arity 2. The target stays null until i assigns the receiver
     * value to it.
     */
    constructor(arity: Int, completion: y8.c_2?) : super(arity, completion) {
        kind = 14
    }

    /**
     * The block is cast to a9.i_2 as well, so it must implement both j9.c_2 and a9.i_2, or
     * construction throws ClassCastException.
     */
    constructor(block: j9.c_2, completion: y8.c_2?) : super(2, completion) {
        kind = 9
        target = block as a9.i_2
    }

    constructor(target: Any?, completion: y8.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * The index goes into label, which kinds 1 and 2 never change, so each copy made by i keeps
     * the same index.
     */
    constructor(state: z1_2, index: Int, completion: y8.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        target = state
        label = index
    }

    /**
     * Creates a copy through i (kind 8 builds it directly, as i would) and drives it once with
     * Unit. What the caller gets back depends on the kind, as each branch shows.
     */
    override fun e(receiver: Any?, continuation: Any?): Any? {
        val completion = continuation as y8.c_2
        return when (kind) {
            1, 2 -> {
                val lambda = i(receiver, completion) as StateCoroutine
                val unit = u8.p_2.a
                // The result of k is dropped, and the caller always receives Unit for kinds 1 and
                // 2.
                lambda.k(unit)
                unit
            }
            8 -> StateCoroutine(target as z0_2, completion, 8).k(u8.p_2.a)
            12 -> {
                (i(receiver, completion) as StateCoroutine).k(u8.p_2.a)
                // Whatever k returns, the caller sees COROUTINE_SUSPENDED for kind 12.
                z8.a_2.COROUTINE_SUSPENDED
            }
            else -> (i(receiver, completion) as StateCoroutine).k(u8.p_2.a)
        }
    }

    /**
     * The value argument is used only by kind 14, which keeps it as target. Every other kind
     * copies its own target, plus label for kinds 1 and 2, into a new instance tied to the given
     * completion.
     */
    override fun i(value: Any?, completion: y8.c_2): y8.c_2 {
        return when (kind) {
            0 -> StateCoroutine(target as VideoController, completion, 0)
            1 -> StateCoroutine(target as b0_2, label, completion, 1)
            2 -> StateCoroutine(target as w_2, label, completion, 2)
            3 -> StateCoroutine(target as s0_2, completion, 3)
            4 -> StateCoroutine(target as g0_2, completion, 4)
            5 -> StateCoroutine(target as r0.g_2, completion, 5)
            6 -> StateCoroutine(target as a1_2, completion, 6)
            7 -> StateCoroutine(target as o4_2, completion, 7)
            8 -> StateCoroutine(target as z0_2, completion, 8)
            9 -> StateCoroutine(target as j9.c_2, completion)
            10 -> StateCoroutine(target as c0_2, completion, 10)
            11 -> StateCoroutine(target as h0_2, completion, 11)
            12 -> StateCoroutine(target as y0_2, completion, 12)
            13 -> StateCoroutine(target as g1_2, completion, 13)
            14 -> {
                val lambda = StateCoroutine(2, completion)
                lambda.target = value
                lambda
            }
            else -> StateCoroutine(target as z2.c_2, completion, 15)
        }
    }

    /**
     * The context is read only by kinds 12 and 14, which use it to wait for frames. Branches that
     * do not suspend finish with returnValue, which is Unit.
     */
    override fun k(resumeResult: Any?): Any? {
        val context = this.j
        var returnValue: Any? = u8.p_2.a
        when (kind) {
            0 -> {
                y0.a_2.v0(resumeResult)
                // Any entry after the first, meaning a resume after reveal suspended, ends at once
                // with Unit.
                if (label != 0) return returnValue
                label = 1
                // The wait and the check are VideoController.reveal.
                return suspend { (target as VideoController).reveal() }.startCoroutineUninterceptedOrReturn(this)
            }
            // This runs synchronously: it calls k on the b0_2 target with the stored index and
            // completes in the same call.
            1 -> {
                y0.a_2.v0(resumeResult)
                (target as b0_2).k(label)
                return returnValue
            }
            // Applies the stored index to the w_2 target without suspending, then asks for
            // remeasurement if one is present.
            2 -> {
                y0.a_2.v0(resumeResult)
                val scrollState = target as w_2
                val index = label
                val position: v_2 = scrollState.d
                // The cache is cleared only when the position actually moves. For example, with
                // index 3, b.h() of 3 and c.h() of 0 the cache is kept, but a c.h() of 12 clears
                // it.
                if (position.b.h() != index || position.c.h() != 0) {
                    val cache: f0.w_2 = scrollState.m
                    cache.d()
                    cache.b = null
                }
                // Position (index, 0) is written after any clearing, so the cache comparison above
                // sees the old values.
                position.a(index, 0)
                position.e = null
                val remeasurement: k2.g0_2? = scrollState.j
                remeasurement?.k()
                return returnValue
            }
            // Kind 3 stores 2 instead of 1 before invoking the handler, and on resume it accepts
            // either 1 or 2.
            3 -> {
                val node = target as s0_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val handler: PointerInputEventHandler = node.y_2
                    label = 2
                    // The node is passed as the receiver, with this as the continuation. A handler
                    // that completes without suspending makes the body return Unit.
                    if (handler.invoke(node, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            4 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    // The t.k animatable held in the g0_2 target's k_2 is driven towards 0.0f
                    // using the spec built by t.d_2.m(1, 0.5f).
                    val animatable = (target as g0_2).k_2 as t.k
                    val spec: k0_2 = t.d_2.m(1, 0.5f)
                    label = 1
                    if (t.d_2.f(animatable, 0.0f, spec, true, null, this, 8) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            5 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val owner = target as r0.g_2
                    label = 1
                    // ScopeTask is built around the r0.g_2 owner and run through z_2.f with this
                    // coroutine as its continuation.
                    val outcome = z_2.f(ScopeTask(owner, null, 6), this)
                    if (outcome === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            6 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val owner = target as a1_2
                    label = 1
                    // A fresh q.h0_2 is handed to the collector along with the owner, so each run
                    // starts from an empty one.
                    val collected = q.h0_2()
                    val flow: w9.r_2 = owner.a.a
                    val collector = i0.z0_2(0, collected, owner)
                    // The value returned by j is not checked. On first entry this body always
                    // reports suspension, so it ends only when the continuation resumes it.
                    w9.r_2.j(flow, collector, this)
                    returnValue = suspended
                }
                return returnValue
            }
            7 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val owner = target as o4_2
                    label = 1
                    // Suspends on the o4_2 owner's e. The resume path only checks label and then
                    // returns Unit.
                    if (owner.e(this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            8 -> {
                val node = target as z0_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    // If there is no pair, or the node has no u_2 action in w, the body completes
                    // at once with Unit and label stays 0.
                    val pair: u8.g_2? = node.d()
                    if (pair != null) {
                        val text = pair.i as v2.g_2
                        // The pair's first element is taken as v2.g_2 text. The a field of its
                        // second element, read as m0_2, is the selection handed to c.
                        val selection = (pair.j as m0_2).a
                        val textAction: u_2? = node.w
                        if (textAction != null) {
                            label = 1
                            val outcome = textAction.c(text, selection, this)
                            if (outcome === suspended) {
                                returnValue = suspended
                            }
                        }
                    }
                }
                return returnValue
            }
            9 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val block = target as a9.i_2
                    label = 1
                    // The wrapped block runs with this instance as its continuation, so its
                    // completion resumes this body at label 1.
                    if ((block as j9.c_2).invoke(this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            10 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    // Three new t_2 holders are created for each run and shared with the f0_2
                    // collector, built with mode 1 and the owner.
                    val first = kotlin.jvm.internal.t_2()
                    val second = kotlin.jvm.internal.t_2()
                    val third = kotlin.jvm.internal.t_2()
                    val owner = target as c0_2
                    val flow: w9.r_2 = owner.w.a
                    val collector = f0_2(first, second, third, owner, 1)
                    label = 1
                    // As in kind 6, the collection result is ignored and the first entry always
                    // returns COROUTINE_SUSPENDED.
                    w9.r_2.j(flow, collector, this)
                    returnValue = suspended
                }
                return returnValue
            }
            11 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val owner = target as h0_2
                    label = 1
                    // The h0_2 owner is passed to b_2.x with a null second argument, and only its
                    // suspension result is used.
                    if (android.support.v4.media.session.b_2.x(owner, null, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Has two suspension points, label 1 for the channel wait and label 2 for the frame
            // wait. Resuming at label 1 goes straight into the loop. Resuming at label 2 first
            // calls d on any job in B and then waits on the channel before looping.
            12 -> {
                val node = target as y0_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                run resume@{
                    if (state != 0) {
                        if (state == 1) {
                            y0.a_2.v0(resumeResult)
                            return@resume
                        }
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        y0.a_2.v0(resumeResult)
                        // This finishes a frame wait that suspended: the job present after the
                        // frame is stopped through d.
                        val job: i1_2? = node.B
                        if (job != null) {
                            (job as k1_2).d()
                        }
                    } else {
                        y0.a_2.v0(resumeResult)
                    }
                    val channel: v9.c_2? = node.G
                    if (channel != null) {
                        label = 1
                        // Returns straight away, so the loop below is entered only when the
                        // channel wait completes without suspending.
                        if (channel.s(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Runs until suspended: waits a frame while a job is set, then for the next signal.
                while (true) {
                    // B is read again on every pass, so the frame wait is skipped once B is null.
                    // context!! throws if the context is absent.
                    if (node.B != null) {
                        val frame = ua.o_2(10)
                        label = 2
                        // The frame value from ua.o_2(10) is wrapped by i1.a_2 with 1 before the
                        // wait is requested through u0.p_2.r on the context.
                        if (u0.p_2.r(context!!).c(i1.a_2(frame, 1), this) === suspended) {
                            break
                        }
                        val job: i1_2? = node.B
                        if (job != null) {
                            (job as k1_2).d()
                        }
                    }
                    // After any frame wait, the body waits for the next element from G whenever
                    // the channel exists.
                    val channel: v9.c_2? = node.G
                    if (channel != null) {
                        label = 1
                        if (channel.s(this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only through a break, meaning a wait suspended. The loop has no other
                // exit.
                return suspended
            }
            13 -> {
                var outcome: Any? = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                    // On resume, the value that arrived becomes this body's result rather than
                    // Unit.
                    outcome = resumeResult
                } else {
                    y0.a_2.v0(resumeResult)
                    val channel: v9.c_2 = (target as g1_2).g
                    label = 1
                    // This runs f1_2 over the g1_2 target's channel g. If that call does not
                    // suspend, its value is returned as the result.
                    val value = z_2.f(f1_2(channel, null, 2), this)
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            // Re-checks z_2.q(scope.r()) before every frame wait. If the check fails on the first
            // entry, the body returns Unit without suspending.
            14 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                val scope: x_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = target as x_2
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    scope = target as x_2
                }
                // Waits frame after frame while the scope is active.
                while (z_2.q(scope.r())) {
                    val frame = ua.o_2(10)
                    // Stored before each suspension because the resume path above reads the scope
                    // back from target.
                    target = scope
                    label = 1
                    // A frame wait that completes without suspending loops straight to the scope
                    // check again.
                    if (u0.p_2.r(context!!).c(frame, this) === suspended) {
                        returnValue = suspended
                        break
                    }
                }
                return returnValue
            }
            else -> {
                // Handles kind 15 and any other unlisted kind: it suspends once on the z2.c_2
                // owner's a and returns Unit when resumed.
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(resumeResult)
                } else {
                    y0.a_2.v0(resumeResult)
                    val owner = target as z2.c_2
                    label = 1
                    if (owner.a(this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
        }
    }
}
