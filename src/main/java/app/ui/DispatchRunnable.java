/*
 * Runs one deferred call chosen by an integer type code, so one Runnable class can carry many
 * unrelated jobs. The constructor stores the code, a target and an argument. run() switches on the
 * code, casts target and argument to the types that branch expects and calls into them. Branches
 * cover network monitoring, renderer and player events, wake-lock release, future completion,
 * media-session setup and commands, and room panel updates. Any code outside 0 to 28 handles a
 * playback update. Case 16 builds and starts a second instance of type 17 on a new thread.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.AnalyticsHub;
import analytics.DecoderEnabledEvent;
import analytics.EventTime;
import app.media2.SessionImpl;
import app.media2.TypedHolder;
import audio.AudioManagers;
import backpress.BackPressObserver;
import backpress.BackPressedDispatcher;
import backpress.HostActivity;
import capture.CaptureHost;
import compat.ApiHolder;
import compat.FontCallback;
import composition.HostedComposition;
import cues.CueSet;
import futures.BaseFuture;
import futures.CancelledMarker;
import futures.ChainedFuture;
import futures.ResultFuture;
import futures.TransformFuture;
import holder.SharedRef;
import media.extractor.SeekTable;
import media.render.RendererEvents;
import media.render.RendererListener;
import media.source.PeriodId;
import media.source.SourcePeriod;
import media.util.DeviceUtil;
import media.util.Logger;
import media.util.LoopHandler;
import media.util.NetworkMonitor;
import media.util.NetworkReceiver;
import media.util.Signal;
import media.util.TelephonyListener;
import media.util.UpdateTask;
import media.util.ValueConsumer;
import media.util.WakeLockController;
import playback.AudioOutputEvent;
import playback.AudioOutputs;
import playback.ComponentListener;
import playback.DecoderStats;
import playback.MediaHolder;
import playback.PlaybackState;
import playback.PlayerImpl;
import playback.PlaylistTimeline;
import playback.VideoSizeEvent;
import relay.RelayClient;
import relaymsg.RelayMessage;
import session.CommandRequest;
import session.CommandResult;
import session.ControllerCallback;
import session.ControllerCore;
import session.ControllerRecord;
import session.LegacyStub;
import session.PlayerListener;
import session.PlayerSnapshot;
import session.PlayerWrapper;
import session.SessionCallback;
import session.SessionCore;
import session.SessionRegistry;
import store.StateStore;
import support.ResultFactory;
import updates.PlaybackUpdate;
import util.selection.AudioSettings;
import util.selection.MediaTimeline;
import util.selection.MetadataInfo;
import util.selection.PeriodInfo;
import util.selection.PlayerException;
import util.selection.StateUpdate;
import util.selection.TrackGroups;
import util.selection.VideoDimensions;

import tv.dorvonor.core.play.Play;
import tv.dorvonor.core.play.PlayerActivity;
import tv.dorvonor.core.room.ChatState;
import tv.dorvonor.core.room.SessionState;
import tv.dorvonor.core.ui.RoomPanel;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own cases, and every other value,
     * negative ones included, takes the playback-update default.
     */
    public final int type;
    /**
     * Receiver of the call. Its required class depends on type, and a mismatch only shows up as a
     * ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * Data handed to the target, cast per branch in the same way as the target.
     */
    public final Object argument;

    /**
     * Stores the three values without checks, so the caller must pair each type with objects of
     * the matching classes.
     */
    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the default branch uses this. It stays -1 unless a discontinuity captures the
        // player's current window index.
        int windowIndex = -1;
        // Starting value: case 14 keeps 1 when the network is connected-info-less or disconnected.
        int networkType = 1;
        switch (this.type) {
            case 0:
                // Hands the connectivity manager and the compose state that holds the online flag
                // to the shared refresh helper.
                NetworkBodiesKt.refreshOnline((ConnectivityManager) this.target, (androidx.compose.runtime.MutableState<Boolean>) this.argument);
                return;
            case 1:
                HostActivity activity = (HostActivity) this.target;
                BackPressedDispatcher dispatcher = (BackPressedDispatcher) this.argument;
                // Registers a new back-press observer, built from the dispatcher and the activity,
                // on the activity's lifecycle.
                activity.getLifecycle().addObserver(new BackPressObserver(0, dispatcher, activity));
                return;
            case 2:
                ((ValueConsumer) this.target).accept(this.argument);
                return;
            case 3:
                ((SourcePeriod) this.target).setSeekTable((SeekTable) this.argument);
                return;
            case 4:
                // The holder's second slot must be the renderer event source, whose listener
                // receives the new size.
                TypedHolder typedHolder = (TypedHolder) this.target;
                VideoDimensions videoSize = (VideoDimensions) this.argument;
                ((RendererEvents) typedHolder.second).listener.onVideoSizeChanged(videoSize);
                return;
            case 5:
                SharedRef listenerRef = (SharedRef) this.target;
                VideoDimensions videoSize2 = (VideoDimensions) this.argument;
                RendererListener rendererListener = (RendererListener) listenerRef.ref;
                String device = DeviceUtil.DEVICE;
                // This only works when a ComponentListener sits behind the shared reference,
                // because its player field is read directly.
                PlayerImpl player = ((ComponentListener) rendererListener).player;
                // The size is written to the player before event 25 is sent, so the field already
                // holds it when that send runs.
                player.videoSize = videoSize2;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize2));
                return;
            case 6:
                SharedRef listenerRef2 = (SharedRef) this.target;
                DecoderStats stats = (DecoderStats) this.argument;
                // waits until pending writes to the counters are visible
                synchronized (stats) {
                }
                RendererListener rendererListener2 = (RendererListener) listenerRef2.ref;
                String device2 = DeviceUtil.DEVICE;
                // The event time comes from the analytics queue's reading period, and the stats
                // object goes out with event code 1020.
                AnalyticsHub analytics = ((ComponentListener) rendererListener2).player.analytics;
                EventTime eventTime = analytics.createEventTime((PeriodId) analytics.periodQueue.readingPeriodId);
                analytics.reportEvent(eventTime, 1020, new DecoderEnabledEvent(eventTime, stats));
                return;
            case 7:
                SharedRef listenerRef3 = (SharedRef) this.target;
                AudioOutputEvent outputEvent = (AudioOutputEvent) this.argument;
                RendererListener rendererListener3 = (RendererListener) listenerRef3.ref;
                String device3 = DeviceUtil.DEVICE;
                // Passes the output event to the player's audio output through the shared static
                // helper.
                AudioOutputs.apply(((ComponentListener) rendererListener3).player.audioOutput, outputEvent);
                return;
            case 8:
                HostedComposition composition = (HostedComposition) this.target;
                androidx.lifecycle.p_2 lifecycle = (androidx.lifecycle.p_2) this.argument;
                // A disposed composition leaves the lifecycle untouched. Otherwise the lifecycle
                // is stored on the composition before the composition is handed to it.
                if (!composition.disposed) {
                    composition.lifecycle = lifecycle;
                    lifecycle.a(composition);
                    return;
                } else {
                    return;
                }
            case 9:
                ResultFactory.applyVirtualViews((CaptureHost) this.target, (LongSparseArray) this.argument);
                return;
            case 10:
                ((FontCallback) this.target).onTypefaceReady((Typeface) this.argument);
                return;
            case 11:
                Context context = (Context) this.target;
                Signal signal = (Signal) this.argument;
                // The system audio service is stored in the shared static before signal.open()
                // runs.
                AudioManagers.audioManager = (AudioManager) context.getSystemService("audio");
                signal.open();
                return;
            case 12:
                StateStore store = (StateStore) this.target;
                // The update is applied to the current state, and its result replaces store.state
                // immediately on this thread.
                Object newState = store.state = ((StateUpdate) this.argument).apply(store.state);
                UpdateTask updateTask = new UpdateTask(store, newState, 1);
                LoopHandler loopHandler = (LoopHandler) store.handler;
                // The task carrying the new state is posted only while the handler's looper thread
                // is alive. If that thread is dead, the stored state still changes but no task
                // runs.
                if (loopHandler.handler.getLooper().getThread().isAlive()) {
                    loopHandler.post(updateTask);
                }
                return;
            case 13:
                NetworkMonitor monitor = (NetworkMonitor) this.target;
                Context context2 = (Context) this.argument;
                // Subscribes to the connectivity-change broadcast, delivering each one to a
                // NetworkReceiver built with 0 and this monitor.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context2.registerReceiver(new NetworkReceiver(0, monitor), intentFilter);
                return;
            case 14:
                NetworkReceiver receiver = (NetworkReceiver) this.target;
                Context context3 = (Context) this.argument;
                NetworkMonitor monitor2 = (NetworkMonitor) receiver.owner;
                // Maps the active network to a code and reports it to the monitor that owns the
                // receiver. A null manager counts as unknown.
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context3.getSystemService("connectivity");
                NetworkInfo networkInfo = null;
                boolean known = connectivityManager2 != null;
                if (known) {
                    try {
                        // A SecurityException here also marks the state as unknown.
                        networkInfo = connectivityManager2.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        known = false;
                    }
                }
                // a missing or disconnected network keeps the initial offline code
                if (!known) {
                    // An unknown state reports 0, while a known but absent or disconnected network
                    // keeps the starting 1.
                    networkType = 0;
                } else if (networkInfo != null && networkInfo.isConnected()) {
                    // Types 1, 6 and 9 map directly to 2, 5 and 7. Types 0, 4 and 5, which are
                    // Android's mobile connection types, fall through to the subtype switch, and
                    // any other type gives 8.
                    int connectionType = networkInfo.getType();
                    if (connectionType == 1) {
                        networkType = 2;
                    } else if (connectionType == 6) {
                        networkType = 5;
                    } else if (connectionType == 9) {
                        networkType = 7;
                    } else if (connectionType != 0 && connectionType != 4 && connectionType != 5) {
                        networkType = 8;
                    } else {
                        // Subtypes 1 and 2 give 3, the listed values from 3 to 17 give 4, 13 gives
                        // 5 and 18 gives 2. For example, type 0 with subtype 13 yields 5.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                // Subtype 20 yields 9 only from API 29 on; older devices report 0.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    networkType = 9;
                                } else {
                                    networkType = 0;
                                }
                                break;
                            default:
                                // Any subtype not listed, such as 0, 16 or 19, yields 6.
                                networkType = 6;
                                break;
                        }
                    }
                }
                // Every code except 5 is reported at once, and so is 5 below API 31. A 5 on API 31
                // or later goes through the telephony path instead.
                if (Build.VERSION.SDK_INT < 31 || networkType != 5) {
                    monitor2.updateNetworkType(networkType);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                    // Null-checks the manager. A null throws NullPointerException, which the catch
                    // below turns into a report of 5.
                    telephonyManager.getClass();
                    TelephonyListener telephonyListener = new TelephonyListener(monitor2);
                    Executor executor = monitor2.executor;
                    // The listener, built with the monitor, is registered on the monitor's
                    // executor and unregistered right after. This branch makes no report of its
                    // own here.
                    telephonyManager.registerTelephonyCallback(executor, telephonyListener);
                    telephonyManager.unregisterTelephonyCallback(telephonyListener);
                    return;
                } catch (RuntimeException unused2) {
                    // Any runtime failure in the telephony path falls back to reporting 5.
                    monitor2.updateNetworkType(5);
                    return;
                }
            case 15:
                BaseFuture transform = (TransformFuture) this.target;
                Future chained = (ChainedFuture) this.argument;
                // When the transform future ended cancelled, the chained future is cancelled too.
                // Passing false means a running task is not interrupted, and any other outcome
                // leaves the chained future alone.
                if (transform.value instanceof CancelledMarker) {
                    chained.cancel(false);
                    return;
                }
                return;
            case 16:
                WakeLockController controller = (WakeLockController) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                SharedRef lockHolder = controller.lockHolder;
                lockHolder.getClass();
                // The release happens only while the flag is set, and it runs on a new thread
                // through a type-17 instance that shares the same holder and flag.
                if (atomicBoolean.get()) {
                    new Thread(new DispatchRunnable(17, lockHolder, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                }
                return;
            case 17:
                SharedRef lockRef = (SharedRef) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                // Rechecks the flag under the holder's lock, because it can change after case 16
                // read it. The wake lock is released only if one is stored.
                synchronized (lockRef) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock2 = (PowerManager.WakeLock) lockRef.ref;
                        if (wakeLock2 != null) {
                            wakeLock2.release();
                        }
                    }
                }
                return;
            case 18:
                ((ApiHolder) this.target).dispatch((CommandRequest) this.argument);
                return;
            case 19:
                ControllerCore controllerCore = (ControllerCore) this.target;
                ControllerCallback controllerCallback = (ControllerCallback) this.argument;
                // A released controller core never gets the callback attached.
                if (!controllerCore.released) {
                    controllerCallback.attach(controllerCore);
                    return;
                }
                return;
            // Null-checks the session core, then runs the callback on this thread. The
            // three-argument constructor below builds this type.
            case 20:
                ((SessionCore) this.target).getClass();
                ((Runnable) this.argument).run();
                return;
            case 21:
                SessionCore sessionCore = (SessionCore) this.target;
                PlayerWrapper playerWrapper = (PlayerWrapper) this.argument;
                // The new player and its listener are stored on the core, and the listener is
                // added to the wrapper, before the legacy callbacks are told of the change.
                LegacyStub legacyStub = sessionCore.legacyStub;
                sessionCore.player = playerWrapper;
                PlayerListener listener = new PlayerListener(sessionCore, playerWrapper);
                playerWrapper.addListener(listener);
                sessionCore.playerListener = listener;
                try {
                    // declares the checked exception for the catch below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from the legacy callbacks is only logged, so session
                    // activation and the snapshot below still run.
                    legacyStub.callbacks.onPlayerChanged(0, playerWrapper);
                } catch (RemoteException e2) {
                    Logger.error("MediaSessionImpl", "Exception in using media1 API", e2);
                }
                ((SessionImpl) legacyStub.compatSession.impl).session.setActive(true);
                // Captures the player in one snapshot. Each command-gated field falls back when
                // its command is unavailable, for example volume 1.0f, device volume 0, and empty
                // metadata, cues and tracks.
                sessionCore.playerInfo = new PlayerSnapshot(playerWrapper.getPlayerError(), 0, playerWrapper.createSessionPositionInfo(), playerWrapper.createPositionInfo(), playerWrapper.createPositionInfo(), 0, playerWrapper.getPlaybackParameters(), playerWrapper.getRepeatMode(), playerWrapper.getShuffleModeEnabled(), playerWrapper.getVideoSize(), playerWrapper.getCurrentTimeline(), 0, playerWrapper.isCommandAvailable(18) ? playerWrapper.getPlaylistMetadata() : MetadataInfo.EMPTY, playerWrapper.isCommandAvailable(22) ? playerWrapper.getVolume() : 1.0f, 1.0f, playerWrapper.isCommandAvailable(21) ? playerWrapper.getAudioAttributes() : AudioSettings.DEFAULT, 0, playerWrapper.isCommandAvailable(28) ? playerWrapper.getCurrentCues() : CueSet.EMPTY, playerWrapper.getDeviceInfo(), playerWrapper.isCommandAvailable(23) ? playerWrapper.getDeviceVolume() : 0, playerWrapper.isDeviceMuted(), playerWrapper.getPlayWhenReady(), 1, playerWrapper.getPlaybackSuppressionReason(), playerWrapper.getPlaybackState(), playerWrapper.isPlaying(), playerWrapper.isLoading(), playerWrapper.getMediaMetadata(), playerWrapper.getSeekBackIncrement(), playerWrapper.getSeekForwardIncrement(), playerWrapper.getMaxSeekToPreviousPosition(), playerWrapper.isCommandAvailable(30) ? playerWrapper.getCurrentTracks() : TrackGroups.EMPTY, playerWrapper.getTrackSelectionParameters());
                // Command availability is applied only after playerInfo holds the new snapshot.
                sessionCore.applyAvailableCommands(playerWrapper.getAvailableCommands());
                return;
            case 22:
                ResultFuture resultFuture = (ResultFuture) this.target;
                ResultReceiver cb = (ResultReceiver) this.argument;
                CommandResult result;
                try {
                    // Reads the future's result through get(), so a cancelled or failed future
                    // lands in the catches below.
                    result = (CommandResult) resultFuture.get();
                    ResultFactory.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    // A cancelled future sends result code 1, while a failed or interrupted wait
                    // sends -1.
                    result = new CommandResult(1);
                } catch (ExecutionException | InterruptedException e2) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", e2);
                    result = new CommandResult(-1);
                }
                cb.send(result.resultCode, result.extras);
                return;
            case 23:
                SessionCore sessionCore2 = (SessionCore) this.target;
                Intent intent = (Intent) this.argument;
                ControllerRecord current = sessionCore2.currentController();
                // Uses the core's current controller and derives one from the intent only when
                // there is none. An unhandled intent is logged and dropped.
                if (!sessionCore2.handleMediaButton(current == null ? SessionRegistry.controllerFor(intent) : current, intent)) {
                    Logger.info("MSessionService", "Ignored unrecognized media button intent.");
                    return;
                }
                return;
            case 24:
                SessionRegistry registry = (SessionRegistry) this.target;
                SessionCallback sessionCallback = (SessionCallback) this.argument;
                // Sets the callback on the registry entry found for that same callback.
                registry.entryFor(sessionCallback).callback = sessionCallback;
                return;
            case 25:
                // Cases 25 to 28 pass the argument unchanged to player, room panel and relay
                // handlers.
                PlayerActivity.reportPlayerError((Play) this.target, (PlayerException) this.argument);
                return;
            case 26:
                RoomPanel.applyChatState((RoomPanel) this.target, (ChatState) this.argument);
                return;
            case 27:
                RoomPanel.applySessionState((RoomPanel) this.target, (SessionState) this.argument);
                return;
            case 28:
                ((RelayClient) this.target).deliver((RelayMessage) this.argument);
                return;
            default:
                // Any other type applies a playback update to the player once its outstanding
                // operation count reaches zero.
                PlayerImpl player2 = (PlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.argument;
                int pendingAcks = player2.pendingAcks;
                int acks = update.operationAcks;
                // Subtracts this update's acks from the outstanding count. With 3 pending and 2
                // acknowledged, 1 remains and nothing is applied yet; the next update acking 1
                // brings the count to 0 and applies.
                int remaining = pendingAcks - acks;
                player2.pendingAcks = remaining;
                // A discontinuity is remembered even while acks are still pending, and a later one
                // overwrites the reason.
                if (update.hasDiscontinuity) {
                    player2.discontinuityReason = update.discontinuityReason;
                    player2.pendingDiscontinuity = true;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.state).timeline;
                    // Moving from a non-empty to an empty timeline resets the masked window index
                    // to -1 and the masked position to 0.
                    if (!player2.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player2.maskedWindowIndex = -1;
                        player2.maskedPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimeline) timeline).childTimelines);
                        // The playlist must have one child timeline per media holder, and each
                        // holder then takes the child at its own index.
                        ResultFactory.checkState(list.size() == player2.mediaHolders.size());
                        for (int i5 = 0; i5 < list.size(); i5++) {
                            ((MediaHolder) player2.mediaHolders.get(i5)).timeline = (MediaTimeline) list.get(i5);
                        }
                    }
                    // This value is kept as it is when no discontinuity is reported.
                    long positionUs = -9223372036854775807L;
                    boolean discontinuity;
                    if (player2.pendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackState) update.state).timeline.isEmpty() && player2.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackState) update.state).periodId.sameAs(player2.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackState) update.state).requestedPositionUs == player2.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period and the requested position both match the current playback info.
                        discontinuity = !(bothEmpty || (samePeriod && samePosition));
                        if (discontinuity) {
                            // Read before updatePlaybackInfo applies the new state, so this is the
                            // window index the player was in.
                            windowIndex = player2.getCurrentWindowIndex();
                            if (!timeline.isEmpty() && !((PlaybackState) update.state).periodId.isAd()) {
                                PlaybackState newPlaybackState = (PlaybackState) update.state;
                                PeriodId periodId = newPlaybackState.periodId;
                                long requestedPositionUs = newPlaybackState.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = player2.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // Content positions are shifted into window time. A requested
                                // 5,000,000 us plus a positionInWindowUs of 2,000,000 us gives
                                // 7,000,000 us.
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                // Ads and empty timelines keep the requested position unchanged.
                                positionUs = ((PlaybackState) update.state).requestedPositionUs;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // Cleared after every fully acknowledged update, so a flag raised while acks
                    // were pending applies only once.
                    player2.pendingDiscontinuity = false;
                    // Hands the new state to the player with 1 and the computed discontinuity
                    // flag, reason, position and window index.
                    player2.updatePlaybackInfo((PlaybackState) update.state, 1, discontinuity, player2.discontinuityReason, positionUs, windowIndex, false);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes the type at 20, so run() null-checks the session core and then runs the callback.
     */
    public DispatchRunnable(SessionCore component, ControllerRecord controller, Runnable callback) {
        this.type = 20;
        this.target = component;
        this.argument = callback;
    }
}
