// Stands for media3 session's internals DispatchRunnable uses (kinds 18 to 24): the session and
// controller cores, the player wrapper and its snapshot, the legacy stub, the session registry and
// command results. media3's session module is not served here: plain stand-ins.
package session

import android.content.Intent
import android.os.Bundle
import app.media2.SessionImpl

class CommandRequest
class ControllerRecord
class SessionCallback

class CommandResult @JvmOverloads constructor(@JvmField val resultCode: Int, @JvmField val extras: Bundle = Bundle.EMPTY)

class ControllerCore {
    @JvmField var released = false
}

fun interface ControllerCallback {
    fun attach(core: ControllerCore)
}

/** The player's state when a session takes it, in media3's PlayerInfo order. */
class PlayerSnapshot(vararg values: Any?) {
    @JvmField val values: List<Any?> = values.toList()
}

interface PlayerWrapper {
    fun addListener(listener: PlayerListener)
    fun isCommandAvailable(command: Int): Boolean
    fun getAvailableCommands(): Any?
    fun getPlayerError(): Any?
    fun createSessionPositionInfo(): Any?
    fun createPositionInfo(): Any?
    fun getPlaybackParameters(): Any?
    fun getRepeatMode(): Int
    fun getShuffleModeEnabled(): Boolean
    fun getVideoSize(): Any?
    fun getCurrentTimeline(): Any?
    fun getPlaylistMetadata(): Any?
    fun getVolume(): Float
    fun getAudioAttributes(): Any?
    fun getCurrentCues(): Any?
    fun getDeviceInfo(): Any?
    fun getDeviceVolume(): Int
    fun isDeviceMuted(): Boolean
    fun getPlayWhenReady(): Boolean
    fun getPlaybackSuppressionReason(): Int
    fun getPlaybackState(): Int
    fun isPlaying(): Boolean
    fun isLoading(): Boolean
    fun getMediaMetadata(): Any?
    fun getSeekBackIncrement(): Long
    fun getSeekForwardIncrement(): Long
    fun getMaxSeekToPreviousPosition(): Long
    fun getCurrentTracks(): Any?
    fun getTrackSelectionParameters(): Any?
}

class PlayerListener(@JvmField val core: SessionCore, @JvmField val player: PlayerWrapper)

class LegacyStub(@JvmField val compatSession: CompatSession) {
    class CompatSession(@JvmField val impl: SessionImpl)

    fun interface Callbacks {
        fun onPlayerChanged(seq: Int, player: PlayerWrapper)
    }

    @JvmField var callbacks = Callbacks { _, _ -> }
}

class SessionCore(@JvmField val legacyStub: LegacyStub) {
    @JvmField var player: PlayerWrapper? = null
    @JvmField var playerListener: PlayerListener? = null
    @JvmField var playerInfo: PlayerSnapshot? = null
    @JvmField var availableCommands: Any? = null
    @JvmField var controller: ControllerRecord? = null

    fun applyAvailableCommands(commands: Any?) { availableCommands = commands }
    fun currentController(): ControllerRecord? = controller
    /** A media button goes to the session's player; none there leaves it unhandled. */
    fun handleMediaButton(record: ControllerRecord?, intent: Intent) = record != null && player != null && intent.action == Intent.ACTION_MEDIA_BUTTON
}

class SessionRegistry {
    class Entry { @JvmField var callback: SessionCallback? = null }

    private val entries = HashMap<SessionCallback, Entry>()

    fun entryFor(callback: SessionCallback): Entry = entries.getOrPut(callback) { Entry() }

    companion object {
        @JvmStatic fun controllerFor(intent: Intent): ControllerRecord? = if (intent.action == Intent.ACTION_MEDIA_BUTTON) ControllerRecord() else null
    }
}
