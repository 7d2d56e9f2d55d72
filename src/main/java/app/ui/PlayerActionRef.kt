/*
 * Packs many zero-argument actions into one callable reference: the receiver given at construction
 * is cast inside invoke() to the type its integer kind expects, and the matching member call or
 * inline sequence runs. Kinds 0–11 call PlayerHost members and 12–14 drive a VideoController. The
 * other kinds cover content capture, a snapshot read, profile editing, the sign-in and sign-up
 * forms, a friends refresh, and a pass that delivers pending focus events. The second constructor
 * fills the reflective name and signature from kind through the companion helpers. A receiver of
 * another type throws ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.browse.EmailSignInViewModel
import app.browse.FriendsViewModel
import app.browse.PasswordResetModel
import app.browse.ProfileEditorModel
import app.browse.SignupModel
import app.capture.ViewCaptureApi29
import app.check.Checks
import app.compat.ViewCaptureApi30
import app.focus.FocusInvalidator
import app.focus.FocusListener
import app.focus.FocusStatus
import app.focus.FocusTarget
import app.foundation.FocusableElement
import app.layout.LayoutBox
import app.layout.LayoutNodes
import app.layout.TailNode
import app.media2.TypedHolder
import app.node.UiNode
import app.player.VideoController
import app.state.SnapshotSource
import kotlin.jvm.internal.FunctionReferenceImpl
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.mobile.R

// Bound member reference; kind selects which member of the receiver invoke() calls.
class PlayerActionRef : FunctionReferenceImpl, app.action.Action0 {
    /**
     * Selects the branch of invoke(); set once by either constructor and never changed afterwards.
     */
    val kind: Int

    /**
     * Hands arity, receiver, owner, name, signature and flags straight to FunctionReferenceImpl
     * and only adds kind; any receiver is accepted here, so it must already fit the type that
     * kind's branch casts to.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Reference to the PlayerHost member that matches kind.
    constructor(host: PlayerHost, kind: Int) :
        super(0, host, PlayerHost::class.java, hostMemberName(kind), hostMemberSignature(kind), 0) {
        // Arity and flags are fixed at 0; name and signature come from the companion helpers for
        // this same kind.
        this.kind = kind
    }

    /**
     * Returns Unit for the action kinds; only kind 15 (a TypedHolder or null), kind 16 (the
     * snapshot value) and unmatched kinds (a focus status) yield a real value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as PlayerHost).back()
                Unit
            }
            // Kinds 1, 2 and 7 all run watchTogether, and kinds 6 and 10 both run playNext.
            1 -> {
                (receiver as PlayerHost).watchTogether()
                Unit
            }
            2 -> {
                (receiver as PlayerHost).watchTogether()
                Unit
            }
            3 -> {
                (receiver as PlayerHost).retry()
                Unit
            }
            4 -> {
                (receiver as PlayerHost).watchAgain()
                Unit
            }
            5 -> {
                (receiver as PlayerHost).retryProgress()
                Unit
            }
            6 -> {
                (receiver as PlayerHost).playNext()
                Unit
            }
            7 -> {
                (receiver as PlayerHost).watchTogether()
                Unit
            }
            8 -> {
                (receiver as PlayerHost).enterPip()
                Unit
            }
            9 -> {
                (receiver as PlayerHost).fullscreen()
                Unit
            }
            10 -> {
                (receiver as PlayerHost).playNext()
                Unit
            }
            11 -> {
                (receiver as PlayerHost).dismissUpNext()
                Unit
            }
            // Starts a load only when an item is present and none is running; loading is set true
            // before the launch, so a second call made while it stays true does nothing.
            // StateCoroutine over vc is passed with vc.scope to t9.z_2.s, and what that returns
            // replaces overlayJob.
            12 -> {
                val vc = receiver as VideoController
                val playItem = vc.playItem
                val loading = vc.loading
                if (playItem.value != null && !(loading.value as Boolean)) {
                    loading.value = true
                    vc.overlayJob = t9.z_2.s(vc.scope, null, app.player.StateCoroutine(vc, null, 0), 3)
                }
                Unit
            }
            // Does nothing without an item; otherwise resets, clears currentId and then calls
            // listener, so listener runs after the id is already null.
            13 -> {
                val vc = receiver as VideoController
                if (vc.playItem.value != null) {
                    vc.reset()
                    vc.currentId = null
                    vc.listener()
                }
                Unit
            }
            // Unlike kind 13, resets without checking playItem and without clearing currentId or
            // calling listener.
            14 -> {
                (receiver as VideoController).reset()
                Unit
            }
            // Content capture is enabled from API 30; from API 29 a non-null session comes back as
            // TypedHolder(18, session, view). Below API 29, or when no session exists, the result
            // is null.
            15 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    ViewCaptureApi30.enable(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ViewCaptureApi29.session(view)
                    if (session != null) {
                        return TypedHolder(18, session, view)
                    }
                }
                null
            }
            // Returns the source's current value rather than Unit.
            16 -> (receiver as SnapshotSource).current()
            // Kinds 17–19 pass the editor model to the file-level deleteOpenProfile, closeEditor
            // and saveOpenProfile helpers.
            17 -> {
                deleteOpenProfile(receiver as ProfileEditorModel)
                Unit
            }
            18 -> {
                closeEditor(receiver as ProfileEditorModel)
                Unit
            }
            19 -> {
                saveOpenProfile(receiver as ProfileEditorModel)
                Unit
            }
            20 -> {
                val model = receiver as EmailSignInViewModel
                // Clears the model's one message (the field's and the account's errors alike), so
                // none stays on screen.
                model.setMessage(null)
                Unit
            }
            // Kinds 21 and 22 both submit, as do 23 and 24 for password reset and 25 and 26 for
            // sign-up.
            21 -> {
                (receiver as EmailSignInViewModel).submit()
                Unit
            }
            22 -> {
                (receiver as EmailSignInViewModel).submit()
                Unit
            }
            23 -> {
                (receiver as PasswordResetModel).submit()
                Unit
            }
            24 -> {
                (receiver as PasswordResetModel).submit()
                Unit
            }
            25 -> {
                (receiver as SignupModel).submit()
                Unit
            }
            26 -> {
                (receiver as SignupModel).submit()
                Unit
            }
            // Delivers the focus events gathered since the last pass. Event nodes on the active
            // target's ancestor path get its status or ActiveParent, and every other pending event
            // node gets Inactive. With an active target that is detached, neither walk runs, and
            // pending nodes get no event before the sets are cleared.
            27 -> {
                val invalidator = receiver as FocusInvalidator
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                val owner = invalidator.owner
                val active = owner.activeTarget()
                if (active == null) {
                    // Nothing is focused: every pending event node becomes inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // eventNodes keeps one metadata byte per slot, eight per Long, and the array
                    // ends one group past the last group scanned, so lastGroup is size − 2; an
                    // array shorter than two skips the loop.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip groups whose eight slots are all empty or deleted.
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Inner groups scan eight slots, and the last group scans seven
                                // and then ends the loop. Example with lastGroup 2: at group 0,
                                // (0−2).inv() is 1 and ushr 31 gives 0, so count is 8; at group 2,
                                // (0).inv() is −1 and ushr 31 gives 1, so count is 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A byte below 128 has its high bit clear, marking an occupied
                                    // slot whose element sits at index group·8 + slot; shifting
                                    // right by 8 brings the next slot's byte down.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (active.isAttached) {
                    // A target that is itself pending is invalidated before its status is read
                    // below.
                    if (targetNodes.contains(active)) {
                        active.invalidateFocus()
                    }
                    val status = active.focusStatus()
                    if (!active.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors; only the nearest focus target passes its own status on,
                    // event nodes above further targets see ActiveParent.
                    var node: UiNode? = active.node
                    var layout: LayoutBox? = LayoutNodes.owningLayout(active)
                    // Counts nodes carrying bit 0x400 met on the way up. While the count is at
                    // most 1, event nodes get the active target's status; from the second such
                    // node on, they get ActiveParent. Example: if E1 is reached when one 0x400
                    // node has been seen and E2 when two have, E1 gets status and E2 gets
                    // ActiveParent.
                    var focusTargets = 0
                    while (layout != null) {
                        // A layout's nodes are visited only when its head's childKinds shares a
                        // bit with 0x1400; otherwise the walk moves straight on to the parent
                        // layout.
                        if (((layout.chain.head as UiNode).childKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        focusTargets++
                                    }
                                    if (node is FocusListener && eventNodes.contains(node)) {
                                        if (focusTargets <= 1) {
                                            node.onFocusEvent(status)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removal keeps the sweep below from also sending this
                                        // node Inactive, so each pending node hears exactly one
                                        // event.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layout = layout.parentLayout()
                        val chain = layout?.chain
                        // Each parent layout is entered at the tail of its chain and then climbed
                        // through parent links.
                        node = if (chain != null) chain.tail as TailNode else null
                    }
                    // Only event nodes not met on the ancestor path remain here, and each gets
                    // Inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Focus is reset when the pass leaves no active target or the root reports
                // Inactive.
                if (owner.activeTarget() == null || owner.root.focusStatus() == FocusStatus.Inactive) {
                    owner.resetFocus()
                }
                // Runs on every path, the detached case included, so no pending node carries over
                // into the next pass; scheduled is cleared only after both sets are empty.
                targetNodes.clear()
                eventNodes.clear()
                invalidator.scheduled = false
                Unit
            }
            28 -> {
                (receiver as FriendsViewModel).refresh()
                Unit
            }
            else -> FocusTarget.statusOf((receiver as FocusableElement).target)
        }
    }

    /**
     * Supply the name and signature used by the PlayerHost constructor; kinds not listed fall back
     * to back and back()V.
     */
    companion object {
        private fun hostMemberName(kind: Int): String = when (kind) {
            1 -> "watchTogether"
            2 -> "watchTogether"
            3 -> "retry"
            4 -> "watchAgain"
            5 -> "retryProgress"
            10 -> "playNext"
            11 -> "dismissUpNext"
            else -> "back"
        }

        private fun hostMemberSignature(kind: Int): String = when (kind) {
            1 -> "watchTogether()V"
            2 -> "watchTogether()V"
            3 -> "retry()V"
            4 -> "watchAgain()V"
            5 -> "retryProgress()V"
            10 -> "playNext()V"
            11 -> "dismissUpNext()V"
            else -> "back()V"
        }
    }
}
