/*
 * Packs thirty small coroutine bodies behind one SuspendLambda. The caseIndex fixed at
 * construction chooses which body invokeSuspend runs, arg and captured carry that body's inputs,
 * and label records how far the body has got. A caller goes through invoke, which asks create for
 * a fresh instance with the same caseIndex and then starts it with a successful Unit result. Each
 * body runs until a call hands back COROUTINE_SUSPENDED, passes that marker up, and on resume
 * re-enters invokeSuspend at label 1, where a failed result is rethrown. The bodies load a title's
 * trailer keys, pass reader wrappers of player, overlay, surface and browse state to PlayerSync
 * and e2_2 objects, reset refresh and message state, re-position a popup, run a sheet animation
 * and release a view's composition context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.player

import a3.m0_2

import android.view.View
import android.view.textclassifier.TextClassifier

import browse.BrowseState

import d0.b0_2
import d0.w_2

import app.browse.MediaViewModel
import app.browse.RowFilterState
import app.dorvonor.actions.CatalogueRepository
import data.StoreTask

import app.feed.DetailState
import detail.Prefetcher

import e2.d0_2

import f0.t0_2

import diagnostics.e0_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import l2.e2_2
import l2.f1_2
import l2.f2_2
import l2.g3_2
import l2.j2_2
import l2.o0_2
import l2.x1_2

import playback.ControlsReader
import playback.ControlsState
import playback.OverlayReader
import playback.OverlayState
import playback.PlayerSync
import playback.SnapshotReader
import playback.SurfaceState

import t0.q1_2

import t9.b1_2
import t9.v0_2
import t9.x_2

import tv.dorvonor.core.net.Home
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Title
import tv.dorvonor.mobile.R

import flow.state.a1_2
import flow.state.t1_2
import flow.state.u0_2

import viewmodel.HomeViewModel
import viewmodel.MessageViewModel
import viewmodel.PlayerViewModel
import viewmodel.RefreshViewModel

import w9.z_2

import x.n1_2
import x.q2_2

/**
 * Several suspend lambda bodies sharing one class; [caseIndex] picks the body,
 * [arg] holds the lambda's argument or first captured value and [captured] the other captured value.
 */
class SuspendTask(
    argument: Any?,
    captured: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Mutable because create fills it after construction for cases 0, 1, 2, 7, 10, 11, 12 and 15.
     * Cases 0 and 2 null it before suspending, so the input is not held across the wait. Cases 7
     * and 10 write the scope back into it, so the resumed body can read it again.
     */
    var arg: Any? = argument
    /**
     * Fixed for the task's lifetime. Its expected type depends on caseIndex, and each body casts
     * it unchecked, so a mismatched value fails with ClassCastException only when that body runs.
     */
    val captured: Any? = captured
    /**
     * State of the body's state machine: 0 means not yet started, 1 means resumed after the first
     * suspension, and 2 is used only by case 19. Any other value reaches the error branch.
     */
    var label = 0

    /**
     * Leaves arg null. Create uses this form for the cases that take their argument from the
     * invoke call, and assigns arg right after construction.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, captured, completion, caseIndex)

    /**
     * Fixes caseIndex at 25, with the classifier as arg and the block as captured.
     */
    constructor(
        classifier: TextClassifier?,
        block: Function2<TextClassifier, Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?,
    ) : this(classifier, block, completion, 25)

    /**
     * Swaps the order of the parameters, so browse becomes arg and state becomes captured. Case 23
     * and create rely on this layout.
     */
    constructor(state: DetailState, browse: BrowseState, completion: Continuation<Any?>?) :
        this(browse, state, completion, 23)

    /**
     * Fixes caseIndex at 13, with the block as arg and the view model as captured.
     */
    constructor(
        block: Function1<Continuation<Any?>, Any?>,
        viewModel: RefreshViewModel,
        completion: Continuation<Any?>?,
    ) : this(block, viewModel, completion, 13)

    /**
     * Each body first calls result.getOrThrow() so that a failure handed to the start is rethrown.
     * It sets label before the call that may suspend, so a resume takes the label-1 branch instead
     * of repeating the work. When a call finishes without suspending, control falls through to the
     * code after the when, with no second entry.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val state = captured as DetailState
                val loaded: Any?
                when (label) {
                    0 -> {
                        // On the first entry the result is always Unit from invoke. This call only
                        // rethrows an exception if a failed result was passed in.
                        result.getOrThrow()
                        val item = arg as Item
                        val repository = state.repo.repository
                        val type = item.type
                        val id = item.id
                        val profileId = state.repo.profileId
                        // Clears the argument before suspending. After resume the body needs only
                        // the loaded value, not the item.
                        arg = null
                        label = 1
                        // When runInScope completes at once, the title comes back here and the
                        // code after the when runs in the same call. Otherwise the resume delivers
                        // the title through the label-1 branch.
                        loaded = suspend { repository.runInScope(type, id, profileId) }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return loaded
                        }
                    }

                    1 -> loaded = result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps the order of the trailers. A title with three trailers yields a list of
                // three keys, and a title with none yields an empty list.
                return (loaded as Title).trailers.map { it.key }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg as n1_2
                        val scrollable = captured as b0_2
                        val block = w_2(0, scope, scrollable)
                        val density = (scrollable.f.value as d0.s_2).i
                        // Set before t0_2.a is called with the block, 100 and the density read
                        // from scrollable.f, so that a resume after suspension lands in the branch
                        // that only checks the result.
                        label = 1
                        if (t0_2.a(block, 100, density, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val prefetcher = captured as Prefetcher
                        // Any exception thrown here is swallowed, including a NullPointerException
                        // when store.dispatcher is null, and the body still returns Unit. The
                        // non-local return inside the lambda still hands COROUTINE_SUSPENDED up to
                        // the caller.
                        runCatching {
                            val store = prefetcher.store
                            arg = null
                            label = 1
                            val done = a.a_2.m(store.dispatcher!!, StoreTask(store, 0), this)
                            if (done === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    // A failure delivered on resume is swallowed as well, so this body completes
                    // with Unit whether the store work failed or not.
                    1 -> runCatching { result.getOrThrow() }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val gestures = arg as g0.h_2
                        val target = captured as ab.o_2
                        label = 1
                        // The gesture object and the target go to b_2.x. Suspension is passed up,
                        // and completion returns Unit.
                        if (android.support.v4.media.session.b_2.x(gestures, target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pointerScope = arg as e2.b0_2
                        val target = captured as q1_2
                        val onTap = e0_2(target, 1)
                        label = 1
                        // Calls q2_2.e with the onTap handler built from the target, and passes
                        // null and 7 as its other arguments.
                        if (q2_2.e(pointerScope, null, onTap, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = arg as i7.r_2
                        val request = captured as s7.g_2
                        label = 1
                        i7.r_2.e
                        // The loader's own return value is passed up unchanged, whether it is a
                        // value or COROUTINE_SUSPENDED, instead of being replaced by Unit as most
                        // bodies do.
                        return loader.a(request, 1, this)
                    }

                    // On resume, the value the loader delivered becomes the body's result.
                    1 -> return result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = arg as k3.p_2
                        val block = a3.n_2(7, captured as q1.c_2)
                        label = 1
                        // Hands the a3.n_2 block, built from the captured value with 7, to b_2.x
                        // together with the target.
                        if (android.support.v4.media.session.b_2.x(target, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg as x1_2
                        val owner = captured as o0_2
                        // Stored again so the scope stays reachable while the continuation is
                        // pending.
                        arg = scope
                        label = 1
                        val continuation = t9.k(1, w7.l_2.h(this))
                        continuation.q()
                        val input = owner.j
                        val session = input.a
                        // session.b() runs before m0_2 is built around the session and stored into
                        // input.b. The stored object therefore wraps the session after that call.
                        session.b()
                        input.b.set(m0_2(input, session))
                        // Hands the continuation a d0_2 built from the scope and owner, then asks
                        // p() whether to suspend.
                        continuation.s(d0_2(4, scope, owner))
                        if (continuation.p() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Reaching the end of this body throws b7.c_2, so it never completes with a normal
                // value.
                throw b7.c_2()
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow: w9.d_2 = arg as z_2
                        val collector = e2_2(0, captured as f2_2)
                        label = 1
                        // The e2_2 collector wraps the captured f2_2. Like case 7, this body ends
                        // by throwing b7.c_2 once the flow call returns.
                        if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Case 8 also never returns normally after the flow call finishes.
                throw b7.c_2()
            }

            9 -> {
                val recomposer = arg as t1_2
                val view = captured as View
                // The view's composition context is cleared once the recomposer stops, also on failure.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            label = 1
                            val done = w9.s_2.f(recomposer.u, u0.q1_2(2, null, 0), this)
                            if (done === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // The tag is cleared only while it still refers to this recomposer. A
                            // different recomposer installed on the view in the meantime is left
                            // in place.
                            if (g3_2.a(view) === recomposer) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw e
                        }
                    }

                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        if (g3_2.a(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // This is the normal-completion path of the same cleanup, reached when the
                // w9.s_2.f call ends without error.
                if (g3_2.a(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }

            10 -> {
                val scope: x_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = arg as x_2
                        // When t9.z_2.p reports false for the scope, the body returns Unit before
                        // the first wait and never reads the popup.
                        if (!t9.z_2.p(scope)) {
                            return Unit
                        }
                        // Saved so the label-1 branch can recover the scope, because locals do not
                        // survive a suspension.
                        arg = scope
                        label = 1
                        if (context[l2.w1_2.i] != null) {
                            throw ClassCastException()
                        }
                        if (u0.p_2.r(context).c(l3.d_2.l, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // On resume the scope comes back from arg, and the shared loop below
                        // continues from there.
                        scope = arg as x_2
                        result.getOrThrow()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Each frame, re-position the popup when its anchor moved on screen.
                while (true) {
                    val popup = captured as l3.b0_2
                    // The popup's own location array serves both as the last known position and as
                    // the buffer that getLocationOnScreen overwrites.
                    val location = popup.K
                    if (popup.isAttachedToWindow) {
                        // The old coordinates are copied before the array is overwritten. For
                        // example, a stored [100, 200] compared with a new [100, 240] differs in
                        // top, so popup.p() runs. An unchanged [100, 200] skips it.
                        val left = location[0]
                        val top = location[1]
                        popup.u.getLocationOnScreen(location)
                        if (left != location[0] || top != location[1]) {
                            popup.p()
                        }
                    }
                    // The loop ends only here, once the scope check fails. Otherwise it waits
                    // again and re-runs on the next resume.
                    if (!t9.z_2.p(scope)) {
                        return Unit
                    }
                    arg = scope
                    label = 1
                    if (context[l2.w1_2.i] != null) {
                        throw ClassCastException()
                    }
                    if (u0.p_2.r(context).c(l3.d_2.l, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            11 -> {
                // Discover's watched titles, in RowFilterState.loadWatched.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The load runs as a nested suspend call. Its suspension is passed up, and
                        // its completion ends this body with Unit.
                        val load: suspend () -> Unit = { (captured as RowFilterState).loadWatched() }
                        if (load.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            12 -> {
                // The home's load, in HomeViewModel.load.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Same pattern as case 11, started on HomeViewModel.load.
                        val load: suspend () -> Unit = { (captured as HomeViewModel).load() }
                        if (load.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                // The flag is read before the label switch, so it is available on the first-entry
                // path, on the resume path and on both failure paths.
                val refreshing = (captured as RefreshViewModel).refreshing
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val block = arg as Function1<Continuation<Any?>, Any?>
                            label = 1
                            if (block.invoke(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // A failure thrown while starting the block resets the flag before it
                            // propagates, so refreshing never stays true after an error.
                            refreshing.value = false
                            throw e
                        }
                    }

                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // A failure delivered on resume resets the flag in the same way before it
                        // is rethrown.
                        refreshing.value = false
                        throw e
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // On success the flag is reset too. Every exit of this body therefore leaves
                // refreshing false.
                refreshing.value = false
                return Unit
            }

            14 -> {
                // Here arg holds the view model, and captured holds the text that was shown when
                // the task was created.
                val message = (arg as MessageViewModel).message
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The message is compared only after t9.z_2.g(4000L, …) returns or
                        // resumes.
                        if (t9.z_2.g(4000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Only clear the message if no newer one replaced it meanwhile.
                if (message.value as String? == captured as String?) {
                    // For example, if the captured text is "Saved" and the message still reads
                    // "Saved", it is cleared. If it now reads "Failed", it is left alone.
                    message.value = null
                }
                return Unit
            }

            15 -> {
                // The title detail's load, in cb.loadTitle.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Passes the captured MediaViewModel to cb.loadTitle as a nested suspend
                        // call.
                        val load: suspend () -> Unit = { cb.loadTitle(captured as MediaViewModel) }
                        if (load.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controls = arg as ControlsState
                        // A ControlsReader over the controls, wrapped by u0.p_2.C, is handed to
                        // PlayerSync mode 0 for the player view model.
                        val flow = u0.p_2.C(ControlsReader(controls, 1))
                        val collector = PlayerSync(captured as PlayerViewModel, 0)
                        label = 1
                        if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            17 -> {
                // The player may be null. In that case the label-0 branch skips everything and the
                // body returns Unit without ever suspending.
                val player = arg as PlayerViewModel?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (player != null) {
                            val overlay = captured as OverlayState
                            // Same shape as case 16, with an OverlayReader and PlayerSync mode 1.
                            val flow = u0.p_2.C(OverlayReader(overlay, 1))
                            val collector = PlayerSync(player, 1)
                            label = 1
                            if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val surface = arg as SurfaceState
                        // Same shape again, with a SnapshotReader of mode 0 over the surface and
                        // PlayerSync mode 2.
                        val flow = u0.p_2.C(SnapshotReader(0, surface))
                        val collector = PlayerSync(captured as PlayerViewModel, 2)
                        label = 1
                        if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = ua.o_2(10)
                        label = 1
                        // Runs the i1.a_2 block built from ua.o_2(10) through u0.p_2.r(context).c
                        // before the flow is read.
                        if (u0.p_2.r(context).c(i1.a_2(block, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        throw b7.c_2()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // When r0.b_2.i() yields null, the body ends with Unit and nothing is collected.
                val flow = (arg as r0.b_2).i() ?: return Unit
                val collector = e2_2(1, captured as r0.k)
                // Label 2 is used only by this case. Its branch rethrows a failure or else throws
                // b7.c_2, so this body never returns normally after that call.
                label = 2
                w9.r_2.j(flow as w9.r_2, collector, this)
                // The value returned by w9.r_2.j is not examined. This path always reports
                // suspension to the caller.
                return COROUTINE_SUSPENDED
            }

            20 -> {
                // The cursor's blink, in app.common.blinkCursor.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Both inputs are cast inside the lambda. The arg may be null, since it is
                        // cast to a nullable b1_2.
                        val blink: suspend () -> Unit = { app.common.blinkCursor(arg as b1_2?, captured as r0.g_2) }
                        if (blink.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            21 -> {
                // Written without the when, but with the same protocol: an unknown label raises
                // the error, and label 1 rethrows a failure or else throws b7.c_2.
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    throw b7.c_2()
                }
                result.getOrThrow()
                val field = arg as r0.m_2
                val target = captured as ab.s_2
                label = 1
                j2_2.a(field, target, this)
                // Like case 19, the result of j2_2.a is ignored, and the body always reports
                // COROUTINE_SUSPENDED.
                return COROUTINE_SUSPENDED
            }

            22 -> {
                val sheet = arg as r2.d_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val anim = sheet.f
                        label = 1
                        // The target passed to anim.b is the negation of its current b value. With
                        // b at 120f the call receives -120f, and with b at 0f it receives 0f.
                        if (anim.b(0.0f - anim.b, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // These two steps run only after the animation returns without an exception. A
                // failure propagates from getOrThrow before the flag is reset or the Runnable is
                // run.
                sheet.c.a.value = false
                (captured as Runnable).run()
                return Unit
            }

            23 -> {
                val browse = arg as BrowseState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With an empty pager, for example zero items, the body returns at once
                        // and the browse cursor is not touched.
                        if ((captured as DetailState).pager.layoutInfo.totalItemsCount <= 0) {
                            return Unit
                        }
                        val listState = browse.listState
                        label = 1
                        b0_2.y
                        if (listState.f(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs after listState.f has finished, whether or not that call suspended.
                browse.cursor.u(0)
                return Unit
            }

            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val browse = arg as BrowseState
                        val flow = u0.p_2.C(SnapshotReader(7, browse))
                        val collector = e2_2(2, captured as HomeViewModel)
                        label = 1
                        if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With no classifier the body returns null at once, and the block is never
                        // called.
                        val classifier = arg as TextClassifier? ?: return null
                        val block = captured as Function2<TextClassifier, Continuation<Any?>, Any?>
                        label = 1
                        // The block's return value, including COROUTINE_SUSPENDED, is passed up as
                        // is. On resume, label 1 returns whatever the block delivered.
                        return block.invoke(classifier, this)
                    }

                    1 -> return result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = arg as f1_2
                        // This body never suspends. It passes the a0.d_2 element to the owner and
                        // returns Unit, even though label is set to 1.
                        val element = a0.d_2.a(captured as v2.g_2)
                        label = 1
                        (owner as l2.i_2).a(element)
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollable = arg as b0_2
                        // A d0.d_2 reader over the scrollable with mode 1, wrapped by u0.p_2.C, is
                        // handed to an e2_2 collector of mode 3 around the captured u0_2.
                        val flow = u0.p_2.C(d0.d_2(scrollable, 1))
                        val collector = e2_2(3, captured as u0_2)
                        label = 1
                        if (flow.d(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = arg as z.g_2
                        val interaction = captured as z.d_2
                        label = 1
                        // target.a receives the captured z.d_2 value. Suspension is passed up, and
                        // completion returns Unit.
                        if (target.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Any caseIndex outside 0 to 28 runs this body. It mirrors case 28 but casts
                // captured to z.e_2.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = arg as z.g_2
                        val interaction = captured as z.e_2
                        label = 1
                        if (target.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * p1 is the argument and p2 the continuation. A non-Continuation p2 fails the cast with
     * ClassCastException before any body runs.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (caseIndex) {
        // For these four cases the value returned by the body is discarded, and the caller is
        // always told the call suspended.
        7, 8, 20, 21 -> {
            (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }

        else -> (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Builds the instance that invoke starts. It keeps caseIndex and captured, and takes arg
     * either from value or from this task, depending on the case.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (caseIndex) {
            // Cases 0, 1, 2, 7, 10, 11, 12 and 15 take arg from value. The other cases copy this
            // task's own arg and ignore value, so invoke(x, c) on case 3 starts a task whose arg
            // is not x.
            0 -> SuspendTask(captured, next, 0).also { it.arg = value }
            1 -> SuspendTask(captured, next, 1).also { it.arg = value }
            2 -> SuspendTask(captured, next, 2).also { it.arg = value }
            3 -> SuspendTask(arg, captured, next, 3)
            4 -> SuspendTask(arg, captured, next, 4)
            5 -> SuspendTask(arg, captured, next, 5)
            6 -> SuspendTask(arg, captured, next, 6)
            7 -> SuspendTask(captured, next, 7).also { it.arg = value }
            8 -> SuspendTask(arg, captured, next, 8)
            9 -> SuspendTask(arg, captured, next, 9)
            10 -> SuspendTask(captured, next, 10).also { it.arg = value }
            11 -> SuspendTask(captured, next, 11).also { it.arg = value }
            12 -> SuspendTask(captured, next, 12).also { it.arg = value }
            // Goes through the dedicated constructor, which again fixes caseIndex at 13.
            13 -> SuspendTask(arg as Function1<Continuation<Any?>, Any?>, captured as RefreshViewModel, next)
            14 -> SuspendTask(arg, captured, next, 14)
            15 -> SuspendTask(captured, next, 15).also { it.arg = value }
            16 -> SuspendTask(arg, captured, next, 16)
            17 -> SuspendTask(arg, captured, next, 17)
            18 -> SuspendTask(arg, captured, next, 18)
            19 -> SuspendTask(arg, captured, next, 19)
            20 -> SuspendTask(arg, captured, next, 20)
            21 -> SuspendTask(arg, captured, next, 21)
            22 -> SuspendTask(arg, captured, next, 22)
            // Passes captured first and arg second, so the swapping constructor restores the same
            // layout: browse as arg and state as captured.
            23 -> SuspendTask(captured as DetailState, arg as BrowseState, next)
            24 -> SuspendTask(arg, captured, next, 24)
            // Goes through the classifier constructor, so the new task again has caseIndex 25.
            25 -> SuspendTask(
                arg as TextClassifier?,
                captured as Function2<TextClassifier, Continuation<Any?>, Any?>,
                next,
            )
            26 -> SuspendTask(arg, captured, next, 26)
            27 -> SuspendTask(arg, captured, next, 27)
            // Any caseIndex not listed, including negative values, produces a task with caseIndex
            // 29, which runs the else body.
            28 -> SuspendTask(arg, captured, next, 28)
            else -> SuspendTask(arg, captured, next, 29)
        } as Continuation<Unit>
    }
}
