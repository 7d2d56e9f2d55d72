/*
 * Packs many zero-argument actions into one class. The kind value picks the branch in invoke, and
 * receiver and argument are cast to whatever that branch expects, so a wrong pairing throws at the
 * cast. Branches send a value into a channel, locate selection handles as packed offsets, launch a
 * coroutine, cycle a pager, remove listeners, walk a slot set and forward screen actions. Most
 * branches return UnitValue.INSTANCE; the offset branches return a PackedOffset, and a few return
 * whatever the delegated call returns. FloatAnimations.animateValue builds kind 0 as the side
 * effect that posts each new target value.
 */
package animation.transition

import android.content.Context
import app.gate.ResultHandler
import atomic.AtomicCounter
import app.common.UnitValue
import branding.ThemeMode
import theme.ThemeResolver
import app.ui.openTab
import app.ui.recordTitle
import app.ui.openSettings
import app.ui.saveAppearance
import channels.EventChannel
import carousel.CarouselState as VectorizedSpring
import coroutines.CoroutineBuilders
import coroutines.StartMode
import coroutines.TaskScope
import drawing.LocalReader
import drawing.ProgressTask
import exceptions.UnmatchedBranchException
import failures.Failures
import app.action.Action0
import app.action.Action1
import geometry.PackedOffset
import hashsets.SlotSet
import java.util.concurrent.CopyOnWriteArrayList
import maths.MathUtil
import nodes.NodeLocals
import nodes.SettingsComponents
import org.json.JSONObject
import platform.PlatformLocals
import app.settings.StateHolder
import registry.MediaSession
import routes.Tab
import flow.state.BooleanState
import runtime.Consumer
import flow.state.IntCounter
import runtime.PendingAction
import app.browse.AccountSettingsViewModel
import app.browse.ContextHolder
import app.browse.LibraryRecordJob
import app.browse.ProfileSession2
import screens.SavedHolder
import app.browse.SearchViewModel
import app.browse.SessionAccountSync
import screens.SettingsState
import app.browse.SettingsSyncCoroutine
import selection.SelectionContainer
import selection.SelectionHandleMappings
import selection.SelectionHandles
import selection.SelectionOwner
import selection.TextHandleMappings
import snapshots.SnapshotHandle
import support.ApiHolder
import suspending.SuspendBlock
import app.player.StateCoroutine
import text.TextRanges
import textinput.Handle
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.Title
import tv.dorvonor.core.play.Watched
import tv.dorvonor.core.room.ChatStore
import tv.dorvonor.core.room.RoomSession
import tv.dorvonor.core.room.RoomSocket
import units.PackedSize

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Action0 {
    /**
     * Builds kind 2, so invoke launches the given block in scope; the block must also be a
     * SuspendBlock or this cast throws.
     */
    constructor(scope: TaskScope, block: Action1) :
        this(2, scope, block as SuspendBlock)

    override fun invoke(): Any? = when (kind) {
        // Sends argument into the channel with trySend and ignores whether the channel accepted
        // it.
        0 -> { (receiver as EventChannel).trySend(argument); UnitValue.INSTANCE }
        1 -> {
            // packed unspecified offset
            var position = 9205357640488583168L
            // Kind 1 takes a SelectionContainer as receiver and a state holding a packed size as
            // argument. The result stays the unspecified offset when there is no selection or no
            // handle is being dragged.
            val container = receiver as SelectionContainer
            val size = ((argument as BooleanState).value as PackedSize).packed
            val selection = container.currentSelection()
            if (selection != null) {
                val handle = container.draggingHandle()
                // A null dragging handle maps to -1; otherwise the handle's ordinal is looked up
                // in the mapping table.
                val mapped = if (handle == null) -1 else SelectionHandleMappings.handleOrdinals[handle.ordinal]
                if (mapped != -1) {
                    // Mapped value 1 places the handle at selection.start and 2 at selection.end.
                    // Value 3 throws because cursors are not supported here, and any other value
                    // throws UnmatchedBranchException.
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped != 3) {
                                throw UnmatchedBranchException()
                            }
                            throw IllegalStateException("SelectionContainer does not support cursor")
                        }
                        position = SelectionHandles.handlePosition(container, size, selection.end)
                    } else {
                        position = SelectionHandles.handlePosition(container, size, selection.start)
                    }
                }
            }
            PackedOffset(position)
        }
        2 -> {
            val scope = receiver as TaskScope
            val block = argument as SuspendBlock
            val start = StartMode.DEFAULT
            // Launches in scope a StateCoroutine wrapping the block; whatever launch returns is
            // discarded.
            CoroutineBuilders.launch(scope, null, StateCoroutine(block as Action1, null), 1)
            UnitValue.INSTANCE
        }
        3 -> {
            // packed unspecified offset
            var position = 9205357640488583168L
            // Kind 3 does the same for a text-field owner. It needs a drag position, non-empty
            // transformed text, a dragging handle and a laid-out text, and any missing piece
            // leaves the unspecified offset.
            val owner = receiver as SelectionOwner
            val size = ((argument as BooleanState).value as PackedSize).packed
            val dragOffset = owner.dragPosition()
            if (dragOffset != null) {
                val dragPacked = dragOffset.packed
                val styledText = owner.transformedText()
                if (styledText != null && styledText.text.length != 0) {
                    val handle = owner.draggingHandleState.value as Handle?
                    val mapped = if (handle == null) -1 else TextHandleMappings.handleOrdinals[handle.ordinal]
                    if (mapped != -1) {
                        val bound: Long
                        // Mapped values 1 and 2 take the high 32 bits of the packed selection
                        // range, and 3 takes the low 32 bits. For example, a range packed as (5
                        // shl 32) or 9 yields 5 for values 1 and 2 and 9 for value 3.
                        if (mapped != 1 && mapped != 2) {
                            if (mapped != 3) {
                                throw UnmatchedBranchException()
                            }
                            val range = owner.textValue().selection
                            val rangeMarker = TextRanges.marker
                            bound = range and 0xffffffffL
                        } else {
                            val range = owner.textValue().selection
                            val rangeMarker = TextRanges.marker
                            bound = range shr 32
                        }
                        val transformedOffset = bound.toInt()
                        val state = owner.inputState
                        if (state != null) {
                            val layoutProxy = state.layoutResult()
                            if (layoutProxy != null) {
                                val currentState = owner.inputState
                                if (currentState != null) {
                                    val layoutText = currentState.textDelegate.text
                                    if (layoutText != null) {
                                        // The offset goes through
                                        // offsetMapping.originalToTransformed and is clamped to
                                        // 0..text length, so an offset past the end of the
                                        // laid-out text still lands on a line.
                                        val offset = MathUtil.coerceIn(
                                            owner.offsetMapping.originalToTransformed(transformedOffset),
                                            0,
                                            layoutText.text.length
                                        )
                                        // The drag point is converted to layout coordinates, and
                                        // its high 32 bits are read back as the float x.
                                        val x = Float.fromBits((layoutProxy.toLayoutPosition(dragPacked) shr 32).toInt())
                                        val textLayout = layoutProxy.layout
                                        val paragraphs = textLayout.paragraphs
                                        val line = paragraphs.lineForOffset(offset)
                                        val left = textLayout.lineLeft(line)
                                        val right = textLayout.lineRight(line)
                                        // x is clamped between the line's left and right edges,
                                        // ordered with min and max since either may be larger. For
                                        // example, x 120 on a line spanning 10..100 clamps to 100.
                                        val clampedX = MathUtil.coerceIn(x, Math.min(left, right), Math.max(left, right))
                                        // The handle is placed only when the size is zero, or when
                                        // the drag x lies no further from the clamped x than half
                                        // of the size's high 32 bits read as an Int. In the
                                        // example above the gap is 20, so that Int must be at
                                        // least 40.
                                        if (PackedSize.packedEquals(size, 0L)
                                            || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                        ) {
                                            val top = paragraphs.lineTop(line)
                                            // Vertical center of the line: with top 40 and bottom
                                            // 60 this is (60 - 40) / 2 + 40 = 50.
                                            val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                            // Packs clampedX's raw bits into the high half and
                                            // centerY's into the low half. The low half is masked
                                            // so that a sign-extended negative y cannot overwrite
                                            // x.
                                            position = clampedX.toRawBits().toLong() shl 32 or
                                                (0xffffffffL and centerY.toRawBits().toLong())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PackedOffset(position)
        }
        4 -> {
            val items = receiver as List<*>
            val pager = argument as VectorizedSpring
            // With zero or one item there is nothing to cycle. Otherwise the index advances and
            // wraps; for example, index 2 of 3 items goes to 0.
            if (items.size > 1) {
                pager.selectIndex(((pager.index as IntCounter).intValue + 1) % items.size)
            }
            UnitValue.INSTANCE
        }
        // Kinds 5 to 10 forward to removal, detach and send calls on the playback and room types,
        // and return whatever those calls return.
        5 -> Watched.removeObserver(receiver as Watched, argument as Action1)
        6 -> ChatStore.removeWatcher(receiver as ChatStore, argument as Action1)
        7 -> RoomSession.detach(receiver as RoomSocket, argument as RoomSession)
        8 -> RoomSocket.onStatusRemove(receiver as RoomSocket, argument as Action1)
        9 -> RoomSocket.removeListener(receiver as CopyOnWriteArrayList<*>, argument as Action1)
        10 -> RoomSocket.sendFrame(receiver as RoomSocket, argument as JSONObject)
        11 -> { val holder = receiver as ApiHolder; val action = argument as PendingAction
            // The pending action runs only while the holder's active counter reads 0; otherwise
            // nothing happens.
            if ((holder.activeCount as AtomicCounter).get() == 0) action.invoke()
            UnitValue.INSTANCE
        }
        // Kind 12 walks a slot set group by group. Each 64-bit metadata word covers eight slots,
        // one byte each, and the element index is group * 8 + slot; for example, group 2 slot 3 is
        // element 19.
        12 -> { val set = receiver as SlotSet; val consumer = argument as Consumer
            val elements = set.elements
            val metadata = set.metadata
            // The last metadata word is not read as a group, so lastGroup is size - 2, and an
            // array of fewer than two words visits nothing.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // only groups holding at least one occupied slot are visited
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Groups before the last scan 8 slots. For group == lastGroup, (0).inv()
                        // ushr 31 is 1, so only 7 slots are scanned and the walk stops after them.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // A slot whose current low byte is below 128 is handed to the
                            // consumer; the word then shifts right by 8 to expose the next slot's
                            // byte.
                            if ((word and 0xffL) < 128L) consumer.accept(elements[(group shl 3) + slot])
                            word = word shr 8
                        }
                        if (slots != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
            UnitValue.INSTANCE
        }
        // Passes the saved holder's item to the callback.
        13 -> { (receiver as Action1).invoke((argument as SavedHolder).item); UnitValue.INSTANCE }
        14 -> { val session = receiver as ProfileSession2; val option = argument as SettingsState?
            val selected = session.selected
            // Identity toggle: choosing the option already selected clears the selection to null,
            // and choosing any other option selects it.
            selected.value = if (selected.value as SettingsState? !== option) option else null
            UnitValue.INSTANCE
        }
        // Kinds 15, 16 and 20 and the final branch forward receiver and argument to screen-level
        // actions; only kind 15 returns the callee's result.
        15 -> openSettings(receiver as ResultHandler, argument as Context)
        16 -> { saveAppearance(receiver as AccountSettingsViewModel, argument as ThemeMode); UnitValue.INSTANCE }
        17 -> { val task = receiver as ProgressTask; val scope = argument as SettingsComponents
            // Recomputes the outline from the shape for the current draw size and layout
            // direction, and stores it on the task.
            task.outline = task.shape.createOutline(scope.drawContext.size(), scope.layoutDirection, scope)
            UnitValue.INSTANCE
        }
        // Reads the current value for PlatformLocals.localKey through the argument and stores it
        // on the receiver.
        18 -> {
            (receiver as kotlin.jvm.internal.v_2).i =
                NodeLocals.currentValueOf(argument as LocalReader, PlatformLocals.localKey)
            UnitValue.INSTANCE
        }
        19 -> { val search = receiver as SearchViewModel; val handle = argument as SnapshotHandle
            // The query is cleared before the handle is disposed. A failure while disposing goes
            // to Failures.report instead of escaping invoke.
            search.setQuery("", true)
            try { SnapshotHandle.dispose(handle) } catch (e: Throwable) { Failures.report(e) }
            UnitValue.INSTANCE
        }
        20 -> { openTab(receiver as ResultHandler, argument as Tab); UnitValue.INSTANCE }
        else -> {
            // Any kind not matched above, including negative ones, lands here.
            val app = receiver as ResultHandler
            val title = argument as Title
            // The title's record, in app.ui.recordTitle.
            recordTitle(app, title)
            UnitValue.INSTANCE
        }
    }
}
