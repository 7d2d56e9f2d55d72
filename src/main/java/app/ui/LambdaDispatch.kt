/*
 * Routes one three-argument callback to one of fifteen behaviours chosen by kind, casting captured
 * and p1 to p3 to the types each branch expects. Most branches are composable bodies. They skip
 * their work unless the changed mask says an input moved, and they cache lambdas and state across
 * calls, rebuilding a cached value only when its slot reads as empty or a key input changed. Other
 * branches forward to a mutex, a completion handler, a billing request or an audio track selector,
 * and one applies a text selection range. A caller must pair each kind with a captured value of
 * the matching type, or the cast throws ClassCastException.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.browse.HomeRow
import app.browse.HomeState
import app.browse.Selectable
import app.feed.FeedState
import app.feed.MediaComposables
import app.ui.lists.PersonScreenKt
import action.ResultFactory
import b0.u1_2
import diagnostics.p1_2
import image.ImageKind
import image.RemoteImageKt
import l2.n1_2
import org.json.JSONObject
import t0.q1_2
import theme.Palette
import theme.Style
import theme.ThemeKey
import tile.ItemClickLambda
import tv.dorvonor.core.R
import tv.dorvonor.core.net.BillingApi
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.play.DescribedAudio

/**
 * kind picks the branch in a, and captured is the single value that branch closes over; both are
 * fixed at construction.
 */
class LambdaDispatch(
    val kind: Int,
    val captured: Any?,
) : j9.f_2 {

    /**
     * Builds a kind-1 instance whose captured value is the mutex, so a later call to a reaches the
     * kind-1 branch.
     */
    constructor(mutex: ba.c_2, continuation: ba.b_2) : this(1, mutex)

    /**
     * Returns unit from most branches. Kinds 3, 8 and 9 return the modifier value they build, kind
     * 7 returns a Boolean, and kinds 12 and 13 return whatever the forwarded call returns. Any
     * kind outside 0 to 13 falls to the HomeRow branch.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are shared by all branches: modifierRoot starts new modifier chains,
        // empty is compared by identity against cached slots, and unit is the no-result return.
        val modifierRoot = k1.l_2.b
        val empty = u0.j_2.a
        val unit = u8.p_2.a
        when (kind) {
            0 -> {
                val chatMessage = captured as u0.u0_2
                val innerTextField = p1 as j9.e_2
                val composer = p2 as u0.e0_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are clear, one of them is filled in from
                // composer.h. For example, changed 0 becomes 4 if composer.h returns true, and 2
                // otherwise.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.h(innerTextField)) 4 else 2
                }
                // With changed 4, the value 4 and 0x13 is 0, which is not 18, so the body runs.
                // With changed 18, the value 18 and 0x13 is 18, so the body is skipped and
                // composer.V() runs instead.
                if (composer.S(changed and 1, changed and 0x13 != 18)) {
                    // The hint is drawn only while the bound text is empty, and innerTextField is
                    // still drawn after it in both cases.
                    if ((chatMessage.value as String).length == 0) {
                        composer.a0(1560449995)
                        val hint = q4.g_2.X(R.string.room_chat_hint, composer)
                        y0.a_2.p(
                            hint,
                            Style.textStyle(y0.a_2.h0(16), null, (composer.j(ThemeKey.local) as Palette).hint, 0L, 0L, 26),
                            null, 0L, 0, 0, composer, 0, 60,
                        )
                    } else {
                        // Each branch calls a0 with its own key, so the single p(false) below
                        // closes whichever one ran.
                        composer.a0(1129415301)
                    }
                    composer.p(false)
                    // Only bits 1 to 3 of changed (mask 0xe) are passed on to the text field.
                    innerTextField.e(composer, changed and 0xe)
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                // Unlock, which clears the owner (kotlinx keeps the owner's updater private).
                val mutex = captured as ba.c_2
                mutex.g(null)
                return unit
            }
            2 -> {
                (captured as ba.h_2).c()
                return unit
            }
            3 -> {
                val state = captured as p1_2
                val modifier = p1 as k1.o_2
                val composer = p2 as u0.e0_2
                composer.a0(-102778667)
                // The scope and the holder are created once, on the first call when their slots
                // read as empty, and are reused afterwards.
                var rememberedScope = composer.P()
                if (rememberedScope === empty) {
                    rememberedScope = u0.p_2.m(composer)
                    composer.l0(rememberedScope)
                }
                val coroutineScope = rememberedScope as t9.x_2
                var rememberedHolder = composer.P()
                if (rememberedHolder === empty) {
                    rememberedHolder = u0.p_2.u(null)
                    composer.l0(rememberedHolder)
                }
                val holder = rememberedHolder as u0.u0_2
                val currentState = u0.p_2.z(state, composer)
                val changedNull = composer.f(null)
                var effect = composer.P()
                // The effect lambda around holder is rebuilt only when composer.f(null) reports a
                // change or the slot is empty.
                if (changedNull || effect === empty) {
                    effect = StateLambda(holder, 8)
                    composer.l0(effect)
                }
                u0.p_2.c(null, effect as j9.c_2, composer)
                // The pointer handler is rebuilt when the scope, the null key or currentState
                // changes, so it always sees the latest state.
                val invalid = composer.h(coroutineScope) or composer.f(null) or composer.f(currentState)
                var handler = composer.P()
                if (invalid || handler === empty) {
                    handler = PointerLambda(coroutineScope, holder, currentState, 2)
                    composer.l0(handler)
                }
                // The handler is attached to modifierRoot, and the chain built from it is what
                // this branch returns.
                val result = e2.n0_2.a(modifierRoot, null, handler as PointerInputEventHandler)
                composer.p(false)
                return result
            }
            4 -> {
                val feedState = captured as FeedState
                val composer = p2 as u0.e0_2
                val changed = p3 as Int
                // The 0x11 mask works like the one in kind 0. With changed 16, the value 16 and
                // 0x11 is 16, so the feed body is skipped.
                if (composer.S(changed and 1, changed and 0x11 != 16)) {
                    MediaComposables.feedBody(feedState, composer, 8)
                } else {
                    composer.V()
                }
                return unit
            }
            5 -> {
                val content = captured as e1.g_2
                val composer = p2 as u0.e0_2
                val fill = u1_2.b(modifierRoot, 1.0f)
                // The gradient has three colour stops at positions 0, 0.58 and 1.0, and the last
                // one uses r1.u_2.f.
                val stops = arrayOf(
                    u8.g_2(0.0f, r1.u_2(r1.a0_2.d(4027255564L))),
                    u8.g_2(0.58f, r1.u_2(r1.a0_2.d(3087731468L))),
                    u8.g_2(1.0f, r1.u_2(r1.u_2.f)),
                )
                // The background is drawn over a modifier that fills the full fraction 1.0.
                val background = v.n_2.e(fill, i4.e_2.z(*stops))
                val measurePolicy = b0.r_2.d(k1.b_2.i, false)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = k1.a_2.c(background, composer)
                val factory = k2.g_2.b
                // These steps run in a fixed order: e0, then either k(factory) or o0 depending on
                // composer.S, then the five setters, then content, and finally p(true). Changing
                // that order would misalign the node with its properties.
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                u0.p_2.B(k2.g_2.f, measurePolicy, composer)
                u0.p_2.B(k2.g_2.e, locals, composer)
                u0.p_2.B(k2.g_2.g, compositeKeyHash, composer)
                u0.p_2.x(composer, k2.g_2.h)
                u0.p_2.B(k2.g_2.d, materialized, composer)
                content.e(composer, 0)
                composer.p(true)
                return unit
            }
            6 -> {
                val viewModel = captured as k2.b1_2
                val composer = p2 as u0.e0_2
                val changed = p3 as Int
                if (composer.S(changed and 1, changed and 0x11 != 16)) {
                    // If state is not a Selectable, failure is null and the message lookup below
                    // is skipped.
                    val state = (viewModel.state as u0.d1_2).value as HomeState?
                    val failure = state as? Selectable
                    val message: Msg? = failure?.message
                    var text: String? = null
                    // Each side opens its own keyed a0 group before the shared p(false). The same
                    // pattern is repeated for the fallback text below.
                    if (message == null) {
                        composer.a0(82109467)
                    } else {
                        composer.a0(82109468)
                        text = q4.g_2.Q(message, composer)
                    }
                    composer.p(false)
                    // When there is no failure message, text falls back to the b_home_empty
                    // string.
                    if (text == null) {
                        composer.a0(1665217308)
                        text = q4.g_2.X(tv.dorvonor.mobile.R.string.b_home_empty, composer)
                    } else {
                        composer.a0(1665216316)
                    }
                    composer.p(false)
                    // hasFailure is true exactly when the state is a Selectable, even if its
                    // message is null.
                    val hasFailure = failure != null
                    val changedViewModel = composer.h(viewModel)
                    var onClick = composer.P()
                    // The click lambda, ResultFactory kind 29, is rebuilt only when the view model
                    // changes or the slot is empty.
                    if (changedViewModel || onClick === empty) {
                        onClick = ResultFactory(29, viewModel)
                        composer.l0(onClick)
                    }
                    MediaComposables.emptyState(text, hasFailure, onClick as j9.a_2, composer, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            7 -> {
                val handle = captured as r0.f_2
                var start = p1 as Int
                var end = p2 as Int
                val fromUser = p3 as Boolean
                // Indices that did not come from the user are mapped through handle.E.i before
                // they are compared or applied. User indices are used as given.
                if (!fromUser) start = handle.E.i(start)
                if (!fromUser) end = handle.E.i(end)
                var result = true
                if (handle.C) {
                    // Packed range: start in the high 32 bits, end in the low 32 bits.
                    val current = handle.z.b
                    // For example, if current is (3 shl 32) or 7, the stored range is 3 to 7. A
                    // request for 3 to 7 then returns false without doing anything.
                    if (start != (current shr 32).toInt() || end != (current and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 and the text length inclusive. A range
                        // outside that clears the manager and returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= handle.z.a.j.length) {
                            // Only a non-user, non-collapsed range sets the F flag to true. Every
                            // other in-range update clears it and resets the manager to None.
                            if (!fromUser && start != end) {
                                handle.F.h(true)
                            } else {
                                val manager: q1_2 = handle.F
                                manager.t(false)
                                manager.q(i0.n0_2.None)
                            }
                            // The new value keeps the current text and carries the new start and
                            // end range.
                            handle.A.v.invoke(a3.e0_2(handle.z.a, v2.d0_2.b(start, end), null))
                        } else {
                            val manager: q1_2 = handle.F
                            manager.t(false)
                            manager.q(i0.n0_2.None)
                            result = false
                        }
                    } else {
                        // This is reached when the requested range equals the stored one.
                        result = false
                    }
                } else {
                    // When handle.C is false, nothing changes and the branch returns false.
                    result = false
                }
                return result
            }
            8 -> {
                val dragState = captured as t0.z0_2
                val modifier = p1 as k1.o_2
                val composer = p2 as u0.e0_2
                composer.a0(-1914520728)
                // The size state starts at h3.l_2(0L) and is shared between the position lambda
                // and the measure lambda, so both work from one size.
                val density = composer.j(n1_2.h) as h3.c_2
                var rememberedSize = composer.P()
                if (rememberedSize === empty) {
                    rememberedSize = u0.p_2.u(h3.l_2(0L))
                    composer.l0(rememberedSize)
                }
                val size = rememberedSize as u0.u0_2
                val changedState = composer.h(dragState)
                var positionLambda = composer.P()
                if (changedState || positionLambda === empty) {
                    // Tag 1 and measure tag 0 set this branch apart from kind 9, which uses tags 3
                    // and 2 with a manager instead of a drag state.
                    positionLambda = t.e_2(1, dragState, size)
                    composer.l0(positionLambda)
                }
                val position = positionLambda as j9.a_2
                val changedDensity = composer.f(density)
                var measureLambda = composer.P()
                if (changedDensity || measureLambda === empty) {
                    measureLambda = t0.d1_2(density, size, 0)
                    composer.l0(measureLambda)
                }
                val measure = measureLambda as j9.c_2
                // The two lambdas are combined as ComposedLambda kind 7 and applied to the
                // incoming modifier.
                val result = k1.a_2.a(modifier, ComposedLambda(7, position, measure))
                composer.p(false)
                return result
            }
            9 -> {
                val manager = captured as q1_2
                val modifier = p1 as k1.o_2
                val composer = p2 as u0.e0_2
                composer.a0(1980580247)
                // The structure matches kind 8: the position lambda is keyed on manager, and the
                // measure lambda is keyed on density.
                val density = composer.j(n1_2.h) as h3.c_2
                var rememberedSize = composer.P()
                if (rememberedSize === empty) {
                    rememberedSize = u0.p_2.u(h3.l_2(0L))
                    composer.l0(rememberedSize)
                }
                val size = rememberedSize as u0.u0_2
                val changedManager = composer.h(manager)
                var positionLambda = composer.P()
                if (changedManager || positionLambda === empty) {
                    positionLambda = t.e_2(3, manager, size)
                    composer.l0(positionLambda)
                }
                val position = positionLambda as j9.a_2
                val changedDensity = composer.f(density)
                var measureLambda = composer.P()
                if (changedDensity || measureLambda === empty) {
                    measureLambda = t0.d1_2(density, size, 2)
                    composer.l0(measureLambda)
                }
                val measure = measureLambda as j9.c_2
                val result = k1.a_2.a(modifier, ComposedLambda(7, position, measure))
                composer.p(false)
                return result
            }
            10 -> {
                // The cause may be null, and it is passed to the handler unchanged.
                val handler = captured as a3.h_2
                val cause = p1 as Throwable?
                handler.invoke(cause)
                return unit
            }
            11 -> {
                val onSelect = captured as j9.c_2
                val item = p1 as Item?
                val composer = p2 as u0.e0_2
                // A null item draws nothing. It still opens and closes a keyed group so the group
                // structure stays balanced.
                if (item != null) {
                    composer.a0(919448955)
                    val background = item.backdrop
                    val imageKind = ImageKind.BACKDROP
                    val modifier = o1.h_2.f(r1.a0_2.k(u1_2.c, t.f1_2(8)), t.f1_2(9))
                    val name = item.name
                    // The click lambda is rebuilt when either the select callback or the item
                    // changes, so a click always reports the item currently shown.
                    val invalid = composer.f(onSelect) or composer.h(item)
                    var onClick = composer.P()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickLambda(onSelect, item, 0)
                        composer.l0(onClick)
                    }
                    // The image shows the item's backdrop and carries the item's name, the click
                    // lambda and alignment k1.g_2(0.3f, -1.0f).
                    RemoteImageKt.remoteImage(
                        background,
                        imageKind,
                        y0.a_2.u0(modifier, name, 0, 1.0f, false, onClick as j9.a_2, composer, 10),
                        null,
                        null,
                        k1.g_2(0.3f, -1.0f),
                        r1.u_2.f,
                        null,
                        composer,
                        1572912,
                        152,
                    )
                    composer.p(false)
                } else {
                    composer.a0(-1561662226)
                    composer.p(false)
                }
                return unit
            }
            12 -> {
                // The call forwards the captured client, the two string arguments and the JSON
                // body to BillingApi.send, and returns its result.
                return BillingApi.send(captured as DorvonorHttp, p1 as String, p2 as String, p3 as JSONObject)
            }
            13 -> {
                // The three nullable integers are passed in order to the selector, together with
                // the captured track selector.
                return DescribedAudio.Selector.select(
                    captured as androidx.media3.exoplayer.trackselection.w_2,
                    p1 as Int?,
                    p2 as Int?,
                    p3 as Int?,
                )
            }
            else -> {
                // This is the fallback for any unmatched kind. Under the same 0x11 skip rule as
                // kind 4, it renders the row's section through a keyed content lambda.
                val row = captured as HomeRow
                val composer = p2 as u0.e0_2
                val changed = p3 as Int
                if (composer.S(changed and 1, changed and 0x11 != 16)) {
                    PersonScreenKt.section(e1.l_2.d(1626108809, u0.b2_2(6, row), composer), composer, 6)
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
