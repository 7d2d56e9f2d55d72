/*
 * run dispatches on variant and casts p0, p1 and p2 to the types its branch expects. Whoever
 * builds an instance must pass arguments in that branch's order and types, or the cast throws
 * ClassCastException. Several branches hand the arguments to a helper on the first one, complete a
 * future from another, or forward media source events to a listener. The secondary constructor
 * always yields variant 8. Any variant not matched by an earlier branch falls into the final one,
 * which reports media data.
 */
package app.tasks

import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.KeyEvent
import app.actions.TaskAction
import app.api.ApiHolder
import app.audio.AudioOutput
import app.collect.FrozenList
import app.collect.ListBuilder
import app.concurrent.FutureUtils
import app.data.MediaLoadData
import app.emoji.EmojiLoaderTask
import app.events.EventDispatcher
import app.events.SourceEventListener
import app.futures.AbstractResult
import app.futures.CallbackListener
import app.futures.Cancellation
import app.futures.DirectExecutor
import app.futures.ResultFunction
import app.futures.ResultFuture
import app.futures.SettableResult
import app.loading.LoadCallback
import app.media.MediaUtils
import app.media.ReleaseListener
import app.playback.ForwardingListener
import app.playback.QueueUpdateTask
import app.player.PeriodInfo
import app.queue.PeriodQueueTracker
import app.session.CommandCodes
import app.session.CommandResult
import app.session.CommandSet
import app.session.ControllerEntry
import app.session.ControllerHost
import app.session.ControllerInfo
import app.session.ControllerNotifier
import app.session.CustomCommand
import app.session.LegacyTask
import app.session.MediaButtonHandler
import app.session.SessionController
import app.session.SessionImpl
import app.session.SessionStub
import app.session.SessionTask
import app.signal.SignalTask
import app.source.LoadEventInfo
import app.source.PeriodId
import app.support.SupportUtils
import app.toolbar.TextToolbar
import app.toolbar.ToolbarActionModeCallback
import app.toolbar.ToolbarMenu
import app.toolbar.ToolbarSession
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame
import tv.dorvonor.core.call.CallEngine
import tv.dorvonor.core.call.CallSnapshot
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.room.RoomSession
import tv.dorvonor.core.room.SourcePinWatcher
import tv.dorvonor.core.ui.CallBar

// Runnable that performs one of several small tasks, chosen by [variant], on the three stored arguments.
internal class TaskRunnable(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val variant: Int,
) : Runnable {

    /**
     * host is not kept; only controller, action and extras become p0 to p2.
     */
    constructor(host: ControllerHost, controller: SessionController, action: String, extras: Bundle) :
        this(controller, action, extras, VARIANT_8)

    override fun run() {
        when (variant) {
            VARIANT_0 -> {
                val req = p0 as EmojiLoaderTask
                val cb = p1 as LoadCallback
                val executor = p2 as ThreadPoolExecutor
                // The font loader gets the executor under its lock before load starts, so the load
                // runs on it; a missing font provider or any failure along the way reports to cb
                // and shuts the executor down.
                try {
                    val fonts = SupportUtils.createEmojiConfig(req.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fonts.loader as FontMetadataLoader
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    val callback = ExecutorLoadCallback(cb, executor)
                    fonts.loader.load(callback)
                } catch (e: Throwable) {
                    cb.onFailed(e)
                    executor.shutdown()
                }
            }

            // The renderer, latch and listener go to EglRenderer's helper in that order; VARIANT_2
            // does the same for a render listener.
            VARIANT_1 -> EglRenderer.applyFrameListener(
                p0 as EglRenderer,
                p1 as CountDownLatch,
                p2 as EglRenderer.FrameListener,
            )

            VARIANT_2 -> EglRenderer.applyRenderListener(
                p0 as EglRenderer,
                p1 as CountDownLatch,
                p2 as EglRenderer.RenderListener,
            )

            VARIANT_3 -> {
                val buffer = p1 as VideoFrame.I420Buffer
                val pendingFrame = p2 as VideoFrame
                VideoFileRenderer.processBuffer(p0 as VideoFileRenderer, buffer, pendingFrame)
            }

            VARIANT_4 -> {
                val actionMode = p0 as TextToolbar
                val floating = p1 as ToolbarMenu
                val callback = p2 as ToolbarSession
                // The mode is stored even when null; a null mode means no action mode started, so
                // the toolbar session is closed.
                val mode = actionMode.view.startActionMode(ToolbarActionModeCallback(floating), 1)
                actionMode.currentMode = mode
                if (mode == null) callback.close()
            }

            VARIANT_5 -> {
                val source = p0 as ResultFuture
                val target: AbstractResult = p1 as SettableResult
                val function = p2 as ResultFunction
                // Maps a finished source future onto target. Cancellation cancels target, passing
                // false. An ExecutionException passes on its cause, or itself when the cause is
                // null. Runtime exceptions and Errors are stored as they are.
                val value = try {
                    FutureUtils.getDone(source)
                } catch (e: CancellationException) {
                    target.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    target.setException(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    target.setException(e)
                    return
                } catch (e: Error) {
                    target.setException(e)
                    return
                }
                // A failure inside the function is stored on target rather than thrown from run.
                try {
                    target.set(function.apply(value))
                } catch (e: Throwable) {
                    target.setException(e)
                }
            }

            VARIANT_6 -> {
                val target: AbstractResult = p0 as SettableResult
                val task = p1 as TaskAction
                val result = p2 as CommandResult
                try {
                    // An already cancelled target skips the task; otherwise target completes with
                    // the prepared result only after the task returns, and a task failure is
                    // stored instead.
                    if (target.state !is Cancellation) {
                        task.run()
                        target.complete(result)
                    }
                } catch (e: Throwable) {
                    target.setException(e)
                }
            }

            VARIANT_7 -> {
                val api = p0 as ApiHolder
                val session = p1 as SessionImpl
                val task = p2 as SessionTask
                MediaUtils.postOrRun(session.applicationHandler, TaskAction(18, api, task))
            }

            VARIANT_8 -> {
                val controller = p0 as SessionController
                val action = p1 as String
                val extras = p2 as Bundle
                controller.verifyApplicationThread()
                val impl = controller.impl
                // A disconnected controller searches an empty set, so no match is found there.
                val iterator = (if (!impl.isConnected()) CommandSet.EMPTY else impl.availableCommands)
                    .commands.elementIterator()
                var match: CustomCommand? = null
                while (iterator.hasNext()) {
                    val command = iterator.next() as CustomCommand
                    // A match needs code 0 and the same action; only whether one exists is used,
                    // because the sent command is built fresh from action and extras.
                    if (command.commandCode == 0 && command.customAction == action) {
                        match = command
                        break
                    }
                }
                // Unmatched actions that CommandCodes does not know send nothing and register no
                // callback.
                if (match != null || CommandCodes.isKnownAction(action)) {
                    val command = CustomCommand(action, extras)
                    controller.verifyApplicationThread()
                    val future: ResultFuture = if (impl.isConnected()) {
                        impl.sendCustomCommand(command, extras)
                    } else {
                        // Without a connection, no command is sent and the callback sees a result
                        // built with -100 at once.
                        FutureUtils.immediateFuture(CommandResult(-100))
                    }
                    val callback = CommandResultCallback(action, 3)
                    future.addListener(CallbackListener(0, future, callback), DirectExecutor.INSTANCE)
                }
            }

            VARIANT_9 -> {
                val disposeSurface = p0 as SessionImpl
                val swapped = p1 as AtomicBoolean
                val done = p2 as CountDownLatch
                // The pending record leaves the registry on every run, but release and shutdown
                // happen only for the first run to flip swapped from false to true.
                val pendingPresentation = disposeSurface.pendingRecord
                if (pendingPresentation != null) {
                    disposeSurface.registry.remove(pendingPresentation)
                }
                if (swapped.compareAndSet(false, true)) {
                    disposeSurface.legacyBridge.release()
                    disposeSurface.connector.shutdown()
                }
                // The latch counts down on every run, so a waiter is released even when another
                // run already did the release.
                done.countDown()
            }

            VARIANT_10 -> {
                val handler = p0 as MediaButtonHandler
                val entry = p1 as ControllerEntry
                val event = p2 as KeyEvent
                val session = handler.session
                // Entries allowed to dispatch directly get the key event; others go to the legacy
                // bridge as a command for the entry's remote user.
                if (session.canDispatchDirectly(entry)) {
                    session.dispatchKeyEvent(event, false, false)
                } else {
                    val bridge = session.legacyBridge
                    val user = entry.remoteUser
                    bridge.dispatchCommand(1, LegacyTask(bridge, 1), user, true)
                }
                // pendingEntry is cleared whichever path ran.
                handler.pendingEntry = null
            }

            VARIANT_11 -> {
                val session = p0 as SessionImpl
                val stub = p1 as SessionStub?
                val info = p2 as ControllerInfo
                // A released session ignores the request; otherwise, after the thread check, a
                // null stub throws IllegalStateException from checkNotNull before any
                // notification.
                if (!session.isReleased()) {
                    session.checkThread()
                    val registry = session.registry
                    checkNotNull(stub)
                    ControllerNotifier.notifyController(registry, info)
                }
            }

            VARIANT_12 -> {
                val answer = p1 as SourcePinWatcher.Answer
                PlayerActivity.handleSourcePinAnswer(
                    p0 as PlayerActivity,
                    p2 as RoomSession,
                    answer,
                )
            }

            VARIANT_13 -> CallBar.applyCallSnapshot(
                p0 as CallBar,
                p1 as CallEngine,
                p2 as CallSnapshot,
            )

            VARIANT_14 -> {
                val update = p0 as QueueUpdateTask
                val builder = p1 as ListBuilder
                val reading = p2 as PeriodId
                val collector = update.collector
                // The queue is frozen into the tracker. A non-empty queue makes its first element
                // the playing period and the given id the reading one, so [a, b] gives playing a.
                // An empty queue leaves both as they were.
                val queue = builder.build()
                val tracker = collector.queueTracker
                val player = collector.player
                tracker.queue = FrozenList.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodId
                    tracker.readingPeriod = reading
                }
                // The current period is searched for only when none is set yet; timelines are
                // refreshed every time afterwards.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FrozenList,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as PeriodInfo,
                    )
                }
                tracker.updateTimelines(player.currentTimeline())
            }

            VARIANT_15 -> {
                val listener = p0 as ForwardingListener
                val ids = p1 as Pair<*, *>
                val error = p2 as Exception
                // The pair's first item is the nullable window index and its second the period id;
                // VARIANT_16 and VARIANT_17 forward load events and media data the same way to the
                // owner's event listener.
                listener.owner.eventListener.onError(ids.first as Int?, ids.second as PeriodId, error)
            }

            VARIANT_16 -> {
                val listener = p0 as ForwardingListener
                val ids = p1 as Pair<*, *>
                val info = p2 as LoadEventInfo
                listener.owner.eventListener.onLoadEvent(ids.first as Int?, ids.second as PeriodId, info)
            }

            VARIANT_17 -> {
                val listener = p0 as ForwardingListener
                val ids = p1 as Pair<*, *>
                val data = p2 as MediaLoadData
                listener.owner.eventListener.onMediaData(ids.first as Int?, ids.second as PeriodId, data)
            }

            VARIANT_18 -> {
                val track = p0 as AudioTrack
                val thread = p1 as Handler
                val count = p2 as ReleaseListener
                // finally makes the signal and the count decrement happen even when flush or
                // release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // Posts only while the handler's looper thread is alive, since a message
                    // posted to a finished looper would never run.
                    if (thread.getLooper().getThread().isAlive()) {
                        thread.post(SignalTask(2, count))
                    }
                    // The shared count tracks releases in flight, and the release that brings it
                    // to 0 shuts the shared executor down and clears it. With two pending, the
                    // second to finish does so.
                    synchronized(AudioOutput.releaseLock) {
                        AudioOutput.pendingReleaseCount -= 1
                        if (AudioOutput.pendingReleaseCount == 0) {
                            val ref = AudioOutput.releaseExecutor!!
                            ref.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }

            // Window index and period id come from the dispatcher, and the listener comes from p1.
            VARIANT_19 -> {
                val dispatcher = p0 as EventDispatcher
                val error = p2 as Exception
                (p1 as SourceEventListener).onError(dispatcher.windowIndex, dispatcher.periodId, error)
            }

            else -> {
                // Reached by variant 20 and by any value no branch above lists; all of these are
                // treated as media data events.
                val dispatcher = p0 as EventDispatcher
                val data = p2 as MediaLoadData
                (p1 as SourceEventListener).onMediaData(dispatcher.windowIndex, dispatcher.periodId, data)
            }
        }
    }

    /**
     * Constants cover 0 to 19 only; the final branch of run has none.
     */
    companion object {
        const val VARIANT_0 = 0
        const val VARIANT_1 = 1
        const val VARIANT_2 = 2
        const val VARIANT_3 = 3
        const val VARIANT_4 = 4
        const val VARIANT_5 = 5
        const val VARIANT_6 = 6
        const val VARIANT_7 = 7
        const val VARIANT_8 = 8
        const val VARIANT_9 = 9
        const val VARIANT_10 = 10
        const val VARIANT_11 = 11
        const val VARIANT_12 = 12
        const val VARIANT_13 = 13
        const val VARIANT_14 = 14
        const val VARIANT_15 = 15
        const val VARIANT_16 = 16
        const val VARIANT_17 = 17
        const val VARIANT_18 = 18
        const val VARIANT_19 = 19
    }
}
