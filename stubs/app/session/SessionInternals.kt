// Stands for media3 session's internals that TaskRunnable's kinds 7 to 11 and its constructor use
// (MediaSessionImpl, MediaControllerImpl, SessionCommands, the legacy stub, the media button
// handler). media3's session module is not served here: plain stand-ins with the members called.
package app.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import app.futures.ResultFuture

class CommandResult(@JvmField val resultCode: Int)

class CustomCommand(@JvmField val customAction: String, @JvmField val extras: Bundle) {
    /** 0: a custom command, known by its action. */
    @JvmField val commandCode = 0
}

class CommandSet(@JvmField val commands: Commands) {
    class Commands(private val items: List<CustomCommand>) {
        fun elementIterator(): Iterator<CustomCommand> = items.iterator()
    }

    companion object {
        @JvmField val EMPTY = CommandSet(Commands(emptyList()))
    }
}

object CommandCodes {
    /** Whether [action] is one of the platform's predefined session actions (none here). */
    @JvmStatic fun isKnownAction(action: String) = false
}

fun interface SessionTask {
    fun run(api: Any?)
}

class ControllerHost
class ControllerInfo
class SessionStub
class ControllerEntry(@JvmField val remoteUser: Any?)

interface ControllerImpl {
    fun isConnected(): Boolean
    val availableCommands: CommandSet
    fun sendCustomCommand(command: CustomCommand, extras: Bundle): ResultFuture
}

class SessionController(@JvmField val impl: ControllerImpl) {
    fun verifyApplicationThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the application thread" }
}

class LegacyBridge {
    fun release() {}
    fun dispatchCommand(code: Int, task: LegacyTask, user: Any?, replyOnMain: Boolean) = task.run()
}

class LegacyTask(private val bridge: LegacyBridge, private val kind: Int) : Runnable {
    override fun run() {}
}

class ControllerRegistry {
    private val records = ArrayList<Any?>()
    fun remove(record: Any?) = records.remove(record)
}

object ControllerNotifier {
    @JvmStatic fun notifyController(registry: ControllerRegistry, info: ControllerInfo) {}
}

fun interface Connector {
    fun shutdown()
}

class SessionImpl(@JvmField val applicationHandler: Handler, @JvmField val connector: Connector) {
    @JvmField var pendingRecord: Any? = null
    @JvmField val registry = ControllerRegistry()
    @JvmField val legacyBridge = LegacyBridge()
    private var released = false

    fun isReleased() = released
    fun checkThread() = check(Looper.myLooper() == applicationHandler.looper)
    fun canDispatchDirectly(entry: ControllerEntry) = entry.remoteUser == null
    fun dispatchKeyEvent(event: KeyEvent, doubleTap: Boolean, longPress: Boolean) {}
}

class MediaButtonHandler(@JvmField val session: SessionImpl) {
    @JvmField var pendingEntry: ControllerEntry? = null
}
