/*
 * Runs many small callbacks through one function class: the constructor stores a selector number
 * and two captured values, and each invoke casts those values, plus its argument, to the types the
 * chosen branch expects and runs that branch. Branches 0, 7, 8, 10, 14, 21, 25, 26, 28 and the
 * else branch register or attach something and hand back a ResourceReleaser built from its own
 * number and the same two objects. Placement branches take the placement scope as the argument,
 * and state branches write Compose state and return Unit. Pairing a kind with values of other
 * types fails with ClassCastException.
 */
package app.ui

import android.graphics.Matrix
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import b0.j1_2
import call.CallTracker
import diagnostics.b2_2
import diagnostics.c2_2
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import app.gate.handSession
import app.state.f2_2
import search.SearchViewModel
import v2.a
import v2.b
import v2.c
import v2.d
import shell.RoomTab
import shell.SessionListener

/** Bodies of several small callbacks; [kind] selects the one that runs. */
@Suppress("UNCHECKED_CAST")
class EffectLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {

    /**
     * The scope argument is not stored; this builds kind 19 with the text as receiver and the link
     * state as extra.
     */
    constructor(scope: c2_2, text: v2.e_2, linkState: i0.a1_2) : this(19, text, linkState)

    /**
     * The type of p depends on kind, and any kind outside 0 to 28, negative ones included, runs
     * the else branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = receiver as app.dorvonor.actions.CallBarBinding
                val holder = extra as ItemHolder
                // The holder is attached before the releaser is built, so the returned object
                // always refers to an attached pair.
                holder.attach(state)
                ResourceReleaser(0, state, holder)
            }
            1 -> {
                val toggled: MutableState<Boolean> = receiver as MutableState<Boolean>
                val taps: u0.a1_2 = extra as u0.a1_2
                // Flips the flag and counts the tap in one call; for example, false with count 2
                // becomes true with count 3.
                ToggleStates.setOn(toggled, !ToggleStates.isOn(toggled))
                ToggleStates.setCount(taps, taps.h() + 1)
                Unit
            }
            2 -> {
                val latest: Ref.LongRef = receiver as Ref.LongRef
                val state: MutableState<*> = extra as MutableState<*>
                // Copies the state's current number into the shared long so a later reader sees
                // the latest value; a non-Number value throws ClassCastException.
                latest.element = (state.value as Number).toLong()
                Unit
            }
            // The network watch used by OfflineBanner: p is the DisposableEffectScope, and
            // whatever watchNetwork returns becomes the effect result.
            3 -> (p as DisposableEffectScope).watchNetwork(receiver as ConnectivityManager, extra as MutableState<Boolean>)
            4 -> {
                val node: b0.f1_2 = receiver as b0.f1_2
                val placeable: i2.d1_2 = extra as i2.d1_2
                val scope: i2.c1_2 = p as i2.c1_2
                // Kinds 4 and 6 share this shape: node.w and node.x both pass through scope.j0,
                // and the flag picks between c1_2.m and scope.h, the latter given 0F as its last
                // argument.
                if (node.y) {
                    i2.c1_2.m(scope, placeable, scope.j0(node.w), scope.j0(node.x))
                } else {
                    scope.h(placeable, scope.j0(node.w), scope.j0(node.x), 0F)
                }
                Unit
            }
            5 -> {
                val node: b0.h1_2 = receiver as b0.h1_2
                val placeable: i2.d1_2 = extra as i2.d1_2
                val scope: i2.c1_2 = p as i2.c1_2
                // The packed value holds x in the high 32 bits and y in the low 32;
                // 0x0000000A00000014 gives x = 10, y = 20, and a low half of 0xFFFFFFFF becomes -1
                // after toInt.
                val packedValue: Long = (node.w.invoke(scope) as h3.j_2).a
                if (node.x) {
                    i2.c1_2.n(scope, placeable, (packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt())
                } else {
                    i2.c1_2.r(scope, placeable, (packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            6 -> {
                val node: j1_2 = receiver as j1_2
                val placeable: i2.d1_2 = extra as i2.d1_2
                val scope: i2.c1_2 = p as i2.c1_2
                if (node.A) {
                    i2.c1_2.m(scope, placeable, scope.j0(node.w), scope.j0(node.x))
                } else {
                    scope.h(placeable, scope.j0(node.w), scope.j0(node.x), 0F)
                }
                Unit
            }
            7 -> {
                val holder: b0.b2_2 = receiver as b0.b2_2
                val view: View = extra as View
                // The view is attached to the holder before the releaser that carries both is
                // returned.
                holder.a(view)
                ResourceReleaser(1, holder, view)
            }
            8 -> {
                val owner: LifecycleOwner = receiver as LifecycleOwner
                val state: MutableState<*> = extra as MutableState<*>
                // The observer is built with selector 1 over the owner and state and is added
                // before the releaser holding owner and observer is returned.
                val observer: c.d_2 = c.d_2(1, owner, state)
                owner.lifecycle.addObserver(observer)
                ResourceReleaser(2, owner, observer)
            }
            9 -> {
                val view: View = receiver as View
                val visible: MutableState<Boolean> = extra as MutableState<Boolean>
                val coordinates: i2.w_2 = p as i2.w_2
                // Computes the part of the node that lies inside the view: bounds.d is capped at
                // the view height, bounds.b is floored at 0, and the difference is divided by the
                // node's own height, the low 32 bits of coordinates.n().
                val bounds: q1.c_2 = i2.b0_2.e(coordinates, true)
                val height: Float = (coordinates.n() and 0xffffffffL).toInt().toFloat()
                // A height below 1 is treated as 1, so a zero-height node divides by 1 instead of
                // 0.
                val divisor: Float = if (height < 1F) 1F else height
                val shown: Float = (min(bounds.d, view.height.toFloat()) - max(bounds.b, 0F)) / divisor
                // For example, bounds.b = -50, bounds.d = 400, view height 500 and node height 600
                // give (400 - 0) / 600 ≈ 0.67, so visible becomes true; exactly 0.5 also counts.
                visible.value = shown >= 0.5F
                Unit
            }
            10 -> {
                val registration: e.b_2 = receiver as e.b_2
                val handler: d.f_2 = extra as d.f_2
                // When registration.a exists it alone is used; only otherwise is registration.b
                // needed, and with both null the call throws IllegalStateException.
                val animationCallback: v6.c_2? = registration.a
                if (animationCallback != null) {
                    animationCallback.a(handler.b, 1)
                } else {
                    val dispatcher: c.b0_2 = registration.b ?: throw IllegalStateException("Unreachable")
                    val callback: c.c0_2 = handler.a
                    val cancellable: c.y = c.y(callback, null)
                    val registered: c.x_2 = c.x_2(callback, cancellable)
                    // The wrapper joins the callback's own list before the dispatcher receives it.
                    callback.a.add(registered)
                    dispatcher.b.a(registered, 1)
                }
                ResourceReleaser(3, registration, handler)
            }
            11 -> {
                val spans: e0.u_2 = receiver as e0.u_2
                val measured: e0.m_2 = extra as e0.m_2
                // p is a line index; each item gets the next consecutive index starting at line.a
                // and the result of measured.a for its running offset and span, so line.a = 4 with
                // spans 1 and 2 yields (4, a(0, 1)) and (5, a(1, 2)).
                val line: e0.t_2 = spans.b(p as Int)
                var index: Int = line.a
                val items: List<*> = line.b
                // Sized to the item count, since exactly one pair is added per item.
                val arraylist: ArrayList<Pair<Int, h3.a_2>> = ArrayList(items.size)
                var offset: Int = 0
                val size: Int = items.size
                var position: Int = 0
                while (position < size) {
                    val span: Int = (items[position] as e0.b_2).a.toInt()
                    arraylist.add(Pair(index, h3.a_2(measured.a(offset, span))))
                    index++
                    offset += span
                    position++
                }
                arraylist
            }
            12 -> {
                val measured: e0.m_2 = receiver as e0.m_2
                val provider: e0.l_2 = extra as e0.l_2
                val index: Int = p as Int
                val spans: e0.u_2 = measured.e
                val span: Int = spans.e(index)
                // The span comes from spans.e for this index and is measured from offset 0, and
                // provider.e1 also receives provider.e.
                provider.e1(index, 0, span, measured.a(0, span), provider.e)
            }
            13 -> {
                val state: f0.d_2 = receiver as f0.d_2
                val selection: f0.e_2 = extra as f0.e_2
                // Each pending object is called before its field is cleared, and the ?. skips one
                // that is already null, so a repeated call does nothing.
                state.w?.b()
                state.w = null
                selection.c?.T(Unit)
                selection.c = null
                Unit
            }
            14 -> {
                val registry: f0.a1_2 = receiver as f0.a1_2
                // The extra value goes to registry.k.i, and the same value is stored in the
                // returned releaser.
                registry.k.i(extra)
                ResourceReleaser(4, registry, extra)
            }
            15 -> {
                val owner: h1.f_2 = receiver as h1.f_2
                val restored: h1.d_2 = extra as h1.d_2
                // p must be a Map; its key and value types are not checked at runtime, and the
                // result is a new f0.a1_2 rather than Unit.
                f0.a1_2(owner, p as Map<Any?, Any?>, restored)
            }
            // Run by handSession, which takes the receiver, extra and session in the same order.
            16 -> {
                handSession(receiver as () -> Any?, extra as SessionListener, p)
                Unit
            }
            17 -> {
                val state: i0.y0_2 = receiver as i0.y0_2
                val brush: r1.q_2 = extra as r1.q_2
                val drawScope: k2.i0_2 = p as k2.i0_2
                // drawScope.b() runs first, so the brush call below always comes after it, and it
                // runs only while state.s or state.t is true.
                drawScope.b()
                if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                    t1.d_2.a0(drawScope, brush, 0L, 0L, 0F, null, 126)
                }
                Unit
            }
            18 -> {
                val list: List<*> = receiver as List<*>
                val linkScope: i0.b1_2 = extra as i0.b1_2
                val placementScope: i2.c1_2 = p as i2.c1_2
                // A null result from u0_2.n places nothing; otherwise each entry is a placeable
                // plus an optional offset lambda, with 0L when the lambda is missing.
                val placements: ArrayList<*>? = i0.u0_2.n(list, linkScope.a)
                if (placements != null) {
                    val size: Int = placements.size
                    var index: Int = 0
                    while (index < size) {
                        val entry: Pair<*, *> = placements[index] as Pair<*, *>
                        val placeable: i2.d1_2 = entry.first as i2.d1_2
                        val offset: (() -> Any?)? = entry.second as (() -> Any?)?
                        i2.c1_2.k(placementScope, placeable,
                            if (offset != null) (offset.invoke() as h3.j_2).a else 0L)
                        index++
                    }
                }
                Unit
            }
            19 -> {
                val text: v2.e_2 = receiver as v2.e_2
                // Bits 1, 2 and 4 of interactions.h() choose styles.b, c and d, each merged onto
                // the previous through c; with 5, b and d are chosen, bottom becomes end.c(null),
                // and merged becomes bottom.c(d). A null styles.a() drops every part.
                val interactions: u0.a1_2 = (extra as i0.a1_2).b
                val result: i0.f1_2 = p as i0.f1_2
                val styles: v2.m_2 = text.a as v2.m_2
                val base: v2.e0_2? = styles.a()?.a
                var end: v2.e0_2? = if ((interactions.h() and 1) != 0) styles.a()?.b else null
                if (base != null) {
                    end = base.c(end)
                }

                var bottom: v2.e0_2? = if ((2 and interactions.h()) != 0) styles.a()?.c else null
                if (end != null) {
                    bottom = end.c(bottom)
                }

                val ime: v2.e0_2? = if ((interactions.h() and 4) != 0) styles.a()?.d else null
                val merged: Any? = if (bottom != null) bottom.c(ime) else ime
                val ref: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                // The transform closes over a fresh empty reference, the text and the merged
                // style, with 7 as its last argument.
                val transform: RangeTransform = RangeTransform(ref, text, merged, 7)
                val builder: v2.d_2 = v2.d_2(result.a)
                val ranges: ArrayList<Any?> = builder.k
                val size: Int = ranges.size
                var index: Int = 0
                while (index < size) {
                    // Each range is read with a(Int.MIN_VALUE), passed through the transform and
                    // written back at the same index as a new v2.c_2 from the transformed fields.
                    val range: v2.e_2 = transform.invoke((ranges[index] as v2.c_2).a(Int.MIN_VALUE)) as v2.e_2
                    ranges[index] = v2.c_2(range.a, range.b, range.c, range.d)
                    index++
                }
                // The builder's result replaces result.b only after every range has been
                // rewritten.
                result.b = builder.e()
                Unit
            }
            20 -> {
                val linkScope: c2_2 = receiver as c2_2
                val range: v2.e_2 = extra as v2.e_2
                val graphicsLayer: r1.l0_2 = p as r1.l0_2
                val text: v2.g_2 = linkScope.b
                val layoutState: u0.d1_2 = linkScope.a
                val layoutText: v2.g_2? = (layoutState.value as v2.k0_2?)?.a?.a
                var outline: r1.i_2? = null
                // The outline is built only when the current layout belongs to this exact text;
                // any other layout leaves outline null and the layer untouched.
                if (text == layoutText) {
                    val layout: v2.k0_2? = layoutState.value as v2.k0_2?
                    if (layout != null) {
                        val paragraphs: v2.n_2 = layout.b
                        // A null from c2_2.c means nothing to outline for this range.
                        val clipped: v2.e_2? = c2_2.c(range, layout)
                        if (clipped != null) {
                            val endIndex: Int = clipped.c
                            val startIndex: Int = clipped.b
                            val linkPath: r1.i_2 = layout.i(startIndex, endIndex)
                            outline = linkPath
                            val startBox: q1.c_2 = layout.b(startIndex)
                            // endIndex is used as one past the last character, so the last box is
                            // looked up at endIndex - 1.
                            val lastIndex: Int = endIndex - 1
                            val lastBox: q1.c_2 = layout.b(lastIndex)
                            // Both ends giving the same paragraphs.d value use the smaller of the
                            // two boxes' a values; otherwise left is 0.
                            val left: Float = if (paragraphs.d(startIndex) == paragraphs.d(lastIndex)) min(lastBox.a, startBox.a) else 0F
                            val top: Float = startBox.b
                            // Offset of the link's top-left corner, negated
                            val offset: Long = ((left.toRawBits().toLong() shl 32)
                                    or (top.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000uL.toLong()
                            val matrix: Matrix? = linkPath.d
                            // The path's matrix is created once and reset on later calls instead
                            // of replaced.
                            if (matrix == null) {
                                linkPath.d = Matrix()
                            } else {
                                matrix.reset()
                            }
                            // Unpacks the negated corner, so left 12 and top 30 translate the path
                            // by -12 and -30, moving the link's corner to the origin.
                            linkPath.d!!.setTranslate(Float.fromBits((offset shr 32).toInt()),
                                Float.fromBits((offset and 0xffffffffL).toInt()))
                            linkPath.a.transform(linkPath.d!!)
                        }
                    }
                }
                // The layer gets the path-based shape and f(true) only when a path was built.
                if (outline != null) {
                    val shape: b2_2 = b2_2(outline)
                    graphicsLayer.s(shape)
                    graphicsLayer.f(true)
                }
                Unit
            }
            21 -> {
                val linkScope: c2_2 = receiver as c2_2
                val content: (Any?) -> Any? = extra as (Any?) -> Any?
                linkScope.c.add(content)
                // The content is added to linkScope.c before the releaser holding both is
                // returned.
                ResourceReleaser(5, linkScope, content)
            }
            22 -> {
                val list: List<*>? = receiver as List<*>?
                val list2: List<*>? = extra as List<*>?
                val placementScope: i2.c1_2 = p as i2.c1_2
                // Entries in the first list have fixed offsets, while those in the second are
                // computed when placed; a null list is skipped and the first is always placed
                // before the second.
                if (list != null) {
                    val size: Int = list.size
                    var index: Int = 0
                    while (index < size) {
                        val entry: Pair<*, *> = list[index] as Pair<*, *>
                        i2.c1_2.k(placementScope, entry.first as i2.d1_2, (entry.second as h3.j_2).a)
                        index++
                    }
                }
                if (list2 != null) {
                    val size: Int = list2.size
                    var index: Int = 0
                    while (index < size) {
                        val entry: Pair<*, *> = list2[index] as Pair<*, *>
                        val placeable: i2.d1_2 = entry.first as i2.d1_2
                        val offset: (() -> Any?)? = entry.second as (() -> Any?)?
                        i2.c1_2.k(placementScope, placeable,
                            if (offset != null) (offset.invoke() as h3.j_2).a else 0L)
                        index++
                    }
                }
                Unit
            }
            23 -> {
                val model: SearchViewModel = receiver as SearchViewModel
                val s: String = extra as String
                // Stores the given text as the model's query with no further checks.
                model.queryText = s
                Unit
            }
            24 -> {
                val holder: f2_2 = receiver as f2_2
                val tab: RoomTab = extra as RoomTab
                (holder.c as CallTracker).contextId = tab.room.id
                // holder.c must be a CallTracker; the room id becomes its context, and
                // SingleDisposeAction 13 over the holder is returned.
                SingleDisposeAction(13, holder)
            }
            25 -> {
                val owner: LifecycleOwner = receiver as LifecycleOwner
                val onEvent: () -> Any? = extra as () -> Any?
                val ref: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                // The observer shares an empty reference with the event callback and is added
                // before the releaser holding owner and observer is returned.
                val observer: c.d_2 = c.d_2(2, ref, onEvent)
                owner.lifecycle.addObserver(observer)
                ResourceReleaser(6, owner, observer)
            }
            26 -> {
                val transitionState: t.c0_2 = receiver as t.c0_2
                val entry: t.a0_2 = extra as t.a0_2
                // The entry is added before b is set to true, so code reacting to b can already
                // find it.
                transitionState.a.b(entry)
                transitionState.b.value = true
                ResourceReleaser(7, transitionState, entry)
            }
            27 -> {
                val scope: t9.x_2 = receiver as t9.x_2
                val transition: t.a1_2 = extra as t.a1_2
                // t9.z_2.s gets a new t.y0_2 over the transition, and a new t.z0_2 is returned.
                t9.z_2.s(scope, null, t.y0_2(transition, null), 1)
                t.z0_2()
            }
            28 -> {
                val transition: t.a1_2 = receiver as t.a1_2
                val animation: t.w0_2 = extra as t.w0_2
                // Adds the animation to transition.i; releaser 10 holds the same pair.
                transition.i.add(animation)
                ResourceReleaser(10, transition, animation)
            }
            else -> {
                // Kind 29 and every unmatched kind add the child to transition.j and return
                // releaser 8.
                val transition: t.a1_2 = receiver as t.a1_2
                val child: t.a1_2 = extra as t.a1_2
                transition.j.add(child)
                ResourceReleaser(8, transition, child)
            }
        }
    }
}
