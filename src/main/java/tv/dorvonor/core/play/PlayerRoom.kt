package tv.dorvonor.core.play

import app.tasks.TaskRunnable
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import tv.dorvonor.core.room.MediaSample
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.SessionState
import tv.dorvonor.core.room.SourceContent
import tv.dorvonor.core.room.SourceOffer
import tv.dorvonor.core.ui.CallBar
import tv.dorvonor.core.ui.RoomPanel

/**
 * The player in [rooms]' room: the host offers what it plays as the room's source and publishes
 * its play, pause and seeks on the room's clock; a member follows that clock. The room panel (the
 * chat) and the compact call bar lie over the player; [name] is who chats.
 */
class PlayerRoom(private val activity: Activity, private val host: PlayerHost, private val rooms: Rooms, name: String) {
    val panel = RoomPanel(activity, rooms, name)
    val bar = CallBar(activity, true) { rooms.leave(); activity.finish() }
    private val panelShown = mutableStateOf(false)
    private val main = Handler(Looper.getMainLooper())
    private val off = ArrayList<() -> Unit>()
    private var offered = false
    val session get() = rooms.session

    fun start() {
        host.onChat = { if (panel.shown) panel.close() else panel.open() }
        host.onUserChange = ::publish
        panel.onShown = { panelShown.value = it }
        bar.attach(rooms.call)
        rooms.session?.let { s -> off += s.watch { main.post(::show) } }
        rooms.chat?.let { c -> off += c.watch { main.post(::show) } }
        show()
    }

    private fun show() {
        host.roomShown(rooms.session?.state?.room?.members?.size ?: 0, rooms.chat?.state?.unread ?: 0)
    }

    /** The host's play, pause or seek goes to the room (a member that steers claims the host first). */
    fun publish() {
        rooms.session?.intent(host.playing, host.positionSec)
    }

    /** The clock's beat: the host offers its source and starts the clock; a member follows it. */
    fun tick() {
        val s = rooms.session ?: return
        val state: SessionState = s.state
        val room = state.room ?: return
        if (state.isHost) {
            val url = host.streamUrl
            if (!offered && url != null) {
                offered = true
                val p = host.play
                val content = SourceContent(p.type, p.id, p.name, p.season, p.episode)
                if (s.managed) s.setManagedSource(selection(content), room.sourceEpoch ?: 0L, content) { answer ->
                    main.post(TaskRunnable(activity, answer, s, TaskRunnable.VARIANT_12))
                } else s.setSource(SourceOffer(content, p.id, url, null))
            }
            if (s.canStart() && host.playing) publish()
        } else {
            s.steer(MediaSample(host.positionSec, host.playing), s.socket.now())?.let(host::follow)
        }
        s.ready(if (host.playing) "playing" else "paused", host.positionSec, 0.0)
    }

    /** The player shows (its call keeps running in the foreground) or not; showing again lets the socket reconnect now. */
    fun started(on: Boolean) {
        rooms.started(on)
        if (on) rooms.wake()
    }

    fun stop() {
        off.forEach { it() }
        off.clear()
        panel.close()
        bar.detach()
    }

    /** The call bar over the player's top, and the room panel while it is open. */
    @Composable
    fun Views() {
        Column(Modifier.fillMaxWidth().padding(top = 72.dp, start = 16.dp, end = 16.dp)) {
            AndroidView({ bar.view })
            if (panelShown.value) AndroidView({ panel.view })
        }
    }

    companion object {
        /** The managed room's selection of [content]: its type and id, and the episode's. */
        fun selection(content: SourceContent) =
            listOfNotNull(content.kind, content.imdbId, content.season, content.episode).joinToString(":")
    }
}
