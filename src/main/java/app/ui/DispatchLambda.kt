/*
 * Bundles several unrelated one-argument callbacks into one function class. Each constructor
 * stores up to four captured values and a selector, and `invoke` casts those values back to the
 * types its branch expects before running that branch. Branches 0, 1, 4 and 6 hand everything to
 * functions elsewhere. Branch 2 sums per-item extents, and branch 5 advances a set of animations
 * for one frame. Branch 7 and the final branch turn successive animation values into scroll deltas
 * and stop the animation when scrolling should end.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import animation.content.AnimatedEntryContent
import app.action.Action1
import app.browse.CatalogViewModel
import app.theme.Palette
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import tv.dorvonor.core.call.CallEngine
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi
import flow.state.j2_2
import x.c2_2
import x.j1_2

/**
 * Several one-argument lambda bodies sharing one class; [selector] picks the body that runs.
 */
class DispatchLambda : j9.c_2 {

    /**
     * Fixed at construction. The values 0 to 7 each pick one branch of `invoke`, and any other
     * value runs the final branch.
     */
    val selector: Int

    /**
     * The captured values are stored untyped, so a wrong type or wrong order only fails with a
     * ClassCastException when `invoke` runs the branch.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, selector: Int) {
        // Callers must pass the captured values in exactly the positions the chosen branch casts
        // them from.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The argument `o` is the per-call input. The result is the delegate's return value or Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            // Drawn by doubleTapSeek and tapSeek (PlayerGestures.kt), which take the captured values in the same order.
            0 -> doubleTapSeek(first as PlayerHost, second as PointerInputScope, third as u0.u0_2, fourth as u0.a1_2, o)
            1 -> tapSeek(first as PlayerHost, second as PointerInputScope, third as PlayerUi, fourth as () -> Any?, o)
            2 -> {
                // A null list is allowed. The total is still computed but is not recorded
                // anywhere.
                val sizes = first as MutableList<Any?>?
                val index = second as Ref.IntRef
                val items = third as List<*>
                val state = fourth as e0.o_2
                val result = o as f0.c1_2
                val info = result.e
                // With no `result.e` the count is 0, so the loop is skipped and a total of 0 is
                // added.
                val count = if (info != null) info.a() else 0
                var total = 0
                for (position in 0 until count) {
                    val orientation = state.q
                    val vertical = j1_2.Vertical
                    var packed = 0L
                    val extent: Long
                    // Each packed long holds two 32-bit halves: vertical layouts take the low half
                    // and others the high half. For example, packed 0x00000064000000C8 gives 200
                    // when vertical and 100 otherwise.
                    if (orientation == vertical) {
                        val current = result.e
                        if (current != null) {
                            packed = current.b(position)
                        }
                        extent = 0xffffffffL and packed
                    } else {
                        val current = result.e
                        if (current != null) {
                            packed = current.b(position)
                        }
                        extent = packed shr 32
                    }
                    total += extent.toInt()
                }
                if (sizes != null) {
                    sizes.add(total)
                }
                // The index is incremented on every call unless it already equals `items.size`.
                if (index.element != items.size) {
                    index.element++
                }
                Unit
            }
            3 -> {
                val field = first as i0.y0_2
                val service = second as a3.f0_2
                val value = third as a3.e0_2
                val options = fourth as a3.m_2
                // When `field.b()` is false, no session is started and only a new `i0.h0_2` is
                // returned.
                if (field.b()) {
                    val decoration = field.d
                    val onValueChange = field.v
                    val onAction = field.w
                    // The callback is built before the session exists, so it receives this empty
                    // reference, which is filled only after the session is created.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = SessionCallback(decoration, onValueChange, sessionRef, 8)
                    val platform = service.a
                    platform.a(value, options, callback, onAction)
                    val session = a3.m0_2(service, platform)
                    // The same session is published in three places: `service.b`, the callback's
                    // reference and `field.e`.
                    service.b.set(session)
                    sessionRef.element = session
                    field.e = session
                }
                i0.h0_2()
            }
            4 -> homeRows(first as CatalogViewModel, second as AnimatedEntryContent, third as Action1, fourth as Palette, o as d0.k)
            5 -> {
                val durationState = third as u0.u0_2
                val animations = first as t.c0_2
                val scaleRef = second as Ref.FloatRef
                val coroutineScope = fourth as t9.x_2
                val frameTime = o as Long
                // Playback time comes from the nested state when one is present and otherwise
                // falls back to the frame time.
                val nested = durationState.value as j2_2?
                val playTime = if (nested != null) (nested.value as Number).toLong() else frameTime
                val startTime = animations.c
                val vector = animations.a
                // Restart every animation when the clock starts or the duration scale changes.
                if (startTime == Long.MIN_VALUE || scaleRef.element != t.d_2.k(coroutineScope.coroutineContext)) {
                    // On a restart, the start time becomes this frame. Every animation is flagged
                    // with `n` so that it re-captures its own offset below.
                    animations.c = frameTime
                    val entries = vector.i
                    val count = vector.k
                    for (position in 0 until count) {
                        (entries[position] as t.a0_2).n = true
                    }
                    scaleRef.element = t.d_2.k(coroutineScope.coroutineContext)
                }
                val scale = scaleRef.element
                // A zero scale snaps every animation straight to its target `l.c` and skips the
                // time division entirely.
                if (scale == 0.0f) {
                    val entries = vector.i
                    val count = vector.k
                    for (position in 0 until count) {
                        val animation = entries[position] as t.a0_2
                        val target = animation.l.c
                        animation.k.value = target
                        animation.n = true
                    }
                } else {
                    // Elapsed time is divided by the scale; for example, 1,000,000 since the start
                    // at scale 2.0 gives 500,000.
                    val elapsed = ((playTime - animations.c) / scale).toLong()
                    val entries = vector.i
                    val count = vector.k
                    var finished = true
                    for (position in 0 until count) {
                        val animation = entries[position] as t.a0_2
                        // Animations already marked finished (`m`) are not advanced. A flagged one
                        // stores the current elapsed time as its offset `o`, so its own play time
                        // starts at 0.
                        if (!animation.m) {
                            animation.p.b.value = false
                            if (animation.n) {
                                animation.n = false
                                animation.o = elapsed
                            }
                            val playTimeNanos = elapsed - animation.o
                            val current = animation.l.f(playTimeNanos)
                            animation.k.value = current
                            animation.m = animation.l.e(playTimeNanos)
                        }
                        if (!animation.m) {
                            finished = false
                        }
                    }
                    // Field `d` stays true while at least one animation remains unfinished.
                    animations.d.value = !finished
                }
                Unit
            }
            6 -> CallEngine.handleResult(first as CallEngine, second as String, third as String, fourth as String, o as JSONObject)
            7 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as d0.w_2
                val velocity = third as Ref.FloatRef
                val animationScope = o as t.i_2
                // The delta is measured against the previous frame's value, which is updated right
                // after. For example, previous 10 and current 25 give a delta of 15; if only 14.2
                // is consumed, the leftover 0.8 exceeds 0.5 and the animation is stopped.
                val delta = (animationScope.e.value as Number).toFloat() - previous.element
                val consumed = scrollScope.a(delta)
                previous.element = (animationScope.e.value as Number).toFloat()
                // Velocity is re-evaluated on every frame so the caller has the latest value once
                // the animation stops.
                velocity.element = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                // Stop once the scroll no longer consumes the delta.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                Unit
            }
            else -> {
                val consumedRef = first as Ref.FloatRef
                val scrollLogic = second as x.g1_2
                val scrollScope = third as c2_2
                val shouldStop = fourth as i0.j1_2
                val animationScope = o as t.i_2
                // Here the delta is measured against the running total in `consumedRef`. When
                // `x.h1_2.a` rejects the delta, it is scrolled. If `x.h1_2.a` then also rejects
                // the unconsumed part, the animation stops and the total is left unchanged;
                // otherwise the delta is added to the total.
                val delta = (animationScope.e.value as Number).toFloat() - consumedRef.element
                if (!x.h1_2.a(delta)) {
                    if (!x.h1_2.a(delta - scrollLogic.G(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    consumedRef.element += delta
                }
                // The stop check receives the running total even when no scrolling happened on
                // this frame.
                if (shouldStop.invoke(consumedRef.element) as Boolean) {
                    animationScope.a()
                }
                Unit
            }
        }
    }

    /**
     * Fixes selector 2 and stores the arguments in the slots that branch reads.
     */
    constructor(sizes: ArrayList<*>?, index: Ref.IntRef, items: List<*>, i: Int, state: e0.o_2) {
        selector = 2
        first = sizes
        second = index
        third = items
        fourth = state
    }

    /**
     * Fixes selector 5. Note that the duration state goes into `third`, which is where branch 5
     * reads it from.
     */
    constructor(durationState: u0.u0_2, animations: t.c0_2, scaleRef: Ref.FloatRef, coroutineScope: t9.x_2) {
        selector = 5
        third = durationState
        first = animations
        second = scaleRef
        fourth = coroutineScope
    }
}
