/*
 * Implements five two-argument suspend blocks in one class: each constructor fixes which and keeps
 * its captured values in second, third, fourth, block and target. call2 and e build a fresh copy
 * through i, bound to the given completion and holding the scope argument, then run its k with the
 * unit value. k records progress in label and parks locals in the mutable slots before each
 * suspension, so the resume re-enters at the saved step. Bodies 2 and 3 install a mutator in the
 * mutex, hold its lock while the action runs, and undo both afterwards, also on failure.
 */
package app.browse

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Several suspend lambdas share this class; `which` selects the body that runs.
class ProfileStateMachine : a9.i_2, j9.e_2, app.action.Action2 {
    /**
     * Resume point of the current body: 0 on entry, 1 after the first suspension point, and 2 in
     * bodies 2 and 3 after the action starts; k throws on anything else.
     */
    @JvmField
    var label: Int = 0

    /**
     * Scope argument for bodies 1 and 4; bodies 2 and 3 reuse it for the action, then the mutex,
     * while suspended.
     */
    @JvmField
    var first: Any? = null

    /**
     * 0 is the friends action, 1 the channel consumer, 2 and 3 the mutator bodies; any other value
     * runs the gesture body, which its constructor sets as 4.
     */
    @JvmField
    val which: Int

    /**
     * Gesture scope in body 4, scope argument in bodies 0, 2 and 3, and the saved iterator or
     * mutator across suspensions.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    val block: Any?

    @JvmField
    val target: Any?

    constructor(
        gestureScope: e2.b0_2,
        firstCallback: j9.c_2,
        secondCallback: j9.c_2,
        pressCallback: j9.f_2,
        lastCallback: j9.c_2,
        completion: y8.c_2,
    ) : super(2, completion) {
        // The scope is not known yet; i later stores it in first.
        which = 4
        second = gestureScope
        third = firstCallback
        fourth = secondCallback
        block = pressCallback
        target = lastCallback
    }

    constructor(
        viewModel: FriendsViewModel,
        userId: String,
        action: j9.c_2,
        message: BannerMessage,
        completion: y8.c_2?,
    ) : super(2, completion) {
        which = 0
        third = viewModel
        fourth = userId
        block = action
        target = message
    }

    /**
     * Only the mutex and action are captured, which leaves the other slots free for k to save
     * state.
     */
    constructor(mutex: t.g0_2, action: j9.c_2, completion: y8.c_2) : super(2, completion) {
        which = 2
        target = mutex
        block = action
    }

    constructor(mutex: v.e1_2, action: j9.c_2, completion: y8.c_2) : super(2, completion) {
        which = 3
        target = mutex
        block = action
    }

    constructor(
        channel: v9.g_2,
        animation: t.c_2,
        state: u0.u0_2,
        otherState: u0.u0_2,
        completion: y8.c_2?,
    ) : super(2, completion) {
        which = 1
        third = channel
        fourth = animation
        block = state
        target = otherState
    }

    override fun call2(a1: Any?, a2: Any?): Any? = e(a1, a2)

    override fun e(scope: Any?, completion: Any?): Any? {
        // The copy runs instead of this instance, so this one keeps label 0 and can be started
        // again; the unit value is the first result.
        return (i(scope as t9.x_2, completion as y8.c_2) as ProfileStateMachine).k(u8.p_2.a)
    }

    override fun i(value: Any?, completion: y8.c_2): y8.c_2 {
        // Each branch rebuilds the instance with the same captures and the new completion, then
        // stores the first argument in first or second, depending on the body.
        when (which) {
            0 -> {
                val copy = ProfileStateMachine(
                    third as FriendsViewModel,
                    fourth as String,
                    block as j9.c_2,
                    target as BannerMessage,
                    completion,
                )
                copy.second = value
                return copy
            }
            1 -> {
                val copy = ProfileStateMachine(
                    third as v9.g_2,
                    fourth as t.c_2,
                    block as u0.u0_2,
                    target as u0.u0_2,
                    completion,
                )
                copy.first = value
                return copy
            }
            2 -> {
                val copy = ProfileStateMachine(target as t.g0_2, block as j9.c_2, completion)
                copy.second = value
                return copy
            }
            3 -> {
                val copy = ProfileStateMachine(target as v.e1_2, block as j9.c_2, completion)
                copy.second = value
                return copy
            }
            else -> {
                val copy = ProfileStateMachine(
                    second as e2.b0_2,
                    third as j9.c_2,
                    fourth as j9.c_2,
                    block as j9.f_2,
                    target as j9.c_2,
                    completion,
                )
                copy.first = value
                return copy
            }
        }
    }

    override fun k(result: Any?): Any? {
        val unit: Any? = u8.p_2.a
        when (which) {
            0 -> {
                // The friends action, in FriendsViewModel.finishAction.
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        y0.a_2.v0(result)
                        // Set before starting so that, if finishAction suspends, the resume enters
                        // case 1 and simply returns unit.
                        label = 1
                        val run: suspend () -> Unit = {
                            (third as FriendsViewModel).finishAction(fourth as String, block as suspend () -> Unit, target as BannerMessage)
                        }
                        // The lambda runs directly with this as its continuation, and the
                        // suspension marker comes back if it parks.
                        if (run.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> y0.a_2.v0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            1 -> {
                // Reads the channel until it closes, handing each chosen value to a new ab.s_2
                // block in the scope kept in first.
                val channel: v9.p_2 = third as v9.g_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val iterator: v9.b_2
                val scope: t9.x_2
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, result is the hasNext answer from iterator.b, and the iterator
                    // and scope are restored from second and first.
                    iterator = second as v9.b_2
                    scope = first as t9.x_2
                    y0.a_2.v0(result)
                    hasNext = result
                } else {
                    y0.a_2.v0(result)
                    scope = first as t9.x_2
                    iterator = channel.iterator()
                    first = scope
                    second = iterator
                    label = 1
                    // iterator.b may suspend; its Boolean comes back either here or later as
                    // result.
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    // false ends the loop once the channel reports no further element, and the
                    // body returns unit.
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val received = iterator.c()
                    // Prefer the newest value still waiting in the channel.
                    var latest: Any? = channel.l()
                    // A v9.i_2 counts as no newer value. Example: if received is A and channel.l
                    // gives B, B is used and A is dropped; if l gives a v9.i_2, A is used.
                    if (latest is v9.i_2) {
                        latest = null
                    }
                    val value = latest ?: received
                    // Each chosen value goes with the captured animation and both states into its
                    // own ab.s_2 block, which is passed to t9.z_2.s with the saved scope.
                    t9.z_2.s(scope, null, ab.s_2(value, fourth as t.c_2, block as u0.u0_2, target as u0.u0_2, null), 3)
                    first = scope
                    second = iterator
                    label = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== suspended)
                return suspended
            }
            2 -> {
                var mutex = target as t.g0_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val mutator: t.f0_2
                val lockHolder: Any?
                var value: Any? = null
                var failure: Throwable? = null
                // label 2 means the action already suspended once; result carries its outcome, and
                // any failure is kept so that the cleanup below still runs.
                if (label == 2) {
                    mutex = first as t.g0_2
                    lockHolder = third as ba.a_2
                    mutator = second as t.f0_2
                    try {
                        y0.a_2.v0(result)
                        value = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val lock: ba.a_2
                    val action: Any?
                    if (label == 0) {
                        y0.a_2.v0(result)
                        val scope = second as t9.x_2
                        // The element under t9.u_2.j in the scope's context backs the new mutator;
                        // !! throws NullPointerException if it is absent.
                        val job = scope.r().m(t9.u_2.j)!!
                        mutator = t.f0_2(job as t9.b1_2)
                        val ref = mutex.a
                        // Install this mutator, interrupting the one it replaces.
                        acquire@ while (true) {
                            val current = ref.get() as t.f0_2?
                            if (current != null) {
                                val priority = t.d0_2.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                // compareAndSet succeeds only if ref still holds current; if
                                // another caller changed it, the outer loop rereads it and
                                // retries.
                                if (ref.compareAndSet(current, mutator)) {
                                    if (current != null) {
                                        // The replaced mutator's a receives a t.e0_2 carrying
                                        // "Mutation interrupted".
                                        current.a.b(t.e0_2("Mutation interrupted", 0))
                                    }
                                    break@acquire
                                }
                            } while (ref.get() === current)
                        }
                        // Mutator, lock, action and mutex are saved before waiting so that the
                        // label 1 branch can restore them.
                        val mutexLock = mutex.b
                        action = block
                        second = mutator
                        third = mutexLock
                        first = action
                        fourth = mutex
                        label = 1
                        // e may suspend until the lock is free; the resume then takes the label 1
                        // branch.
                        if (mutexLock.e(this) === suspended) {
                            return suspended
                        }
                        lock = mutexLock
                    } else if (label == 1) {
                        mutex = fourth as t.g0_2
                        action = first as j9.c_2
                        lock = third as ba.a_2
                        mutator = second as t.f0_2
                        y0.a_2.v0(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // label 2 is set before the action runs, so an action that suspends
                        // resumes at the top branch with its outcome.
                        second = mutator
                        third = lock
                        first = mutex
                        fourth = null
                        label = 2
                        value = (action as j9.c_2).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A suspended action leaves cleanup to the resume under label 2; an action
                    // that throws goes straight to cleanup.
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                    lockHolder = lock
                }
                // Clear the current mutator and release the lock, also on failure.
                try {
                    val ref = mutex.a
                    // Clears ref only while it still holds this mutator; if another caller has
                    // already replaced it, the loop stops and leaves theirs in place.
                    while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    (lockHolder as ba.c_2).g(null)
                    throw e
                }
                (lockHolder as ba.c_2).g(null)
                // An action failure is rethrown only after the lock has been released.
                if (failure != null) {
                    throw failure
                }
                return value
            }
            // Same steps as body 2, except that the mutator also takes v.a1_2.Default and is
            // installed by v.e1_2.a instead of an inline loop.
            3 -> {
                var mutex = target as v.e1_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val mutator: v.c1_2
                val lockHolder: Any?
                var value: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    mutex = first as v.e1_2
                    lockHolder = third as ba.a_2
                    mutator = second as v.c1_2
                    try {
                        y0.a_2.v0(result)
                        value = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val lock: ba.a_2
                    val action: Any?
                    if (label == 0) {
                        y0.a_2.v0(result)
                        val scope = second as t9.x_2
                        val priority = v.a1_2.Default
                        val job = scope.r().m(t9.u_2.j)!!
                        mutator = v.c1_2(priority, job as t9.b1_2)
                        v.e1_2.a(mutex, mutator)
                        val mutexLock = mutex.b
                        action = block
                        second = mutator
                        third = mutexLock
                        first = action
                        fourth = mutex
                        label = 1
                        if (mutexLock.e(this) === suspended) {
                            return suspended
                        }
                        lock = mutexLock
                    } else if (label == 1) {
                        mutex = fourth as v.e1_2
                        action = first as j9.c_2
                        lock = third as ba.a_2
                        mutator = second as v.c1_2
                        y0.a_2.v0(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        second = mutator
                        third = lock
                        first = mutex
                        fourth = null
                        label = 2
                        value = (action as j9.c_2).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                    lockHolder = lock
                }
                // Clear the current mutator and release the lock, also on failure.
                try {
                    val ref = mutex.a
                    // Same conditional clear as in body 2: a newer mutator installed by another
                    // caller stays in place.
                    while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    (lockHolder as ba.c_2).g(null)
                    throw e
                }
                (lockHolder as ba.c_2).g(null)
                if (failure != null) {
                    throw failure
                }
                return value
            }
            else -> {
                // Pairs an x.m1_2 press state for the gesture scope with the scope in first and
                // the four captured callbacks in an x.l2_2 detector, then passes the gesture scope
                // and detector to w7.l_2.d.
                val gestureScope = second as e2.b0_2
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(result)
                } else {
                    y0.a_2.v0(result)
                    val scope = first as t9.x_2
                    val pressState = x.m1_2(gestureScope)
                    val detector = x.l2_2(
                        scope,
                        pressState,
                        third as j9.c_2,
                        fourth as j9.c_2,
                        block as j9.f_2,
                        target as j9.c_2,
                        null,
                    )
                    // Set before the call so that a resume after suspension returns unit straight
                    // away.
                    label = 1
                    if (w7.l_2.d(gestureScope, detector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
