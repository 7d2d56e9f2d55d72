package app.dorvonor.actions

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.items.SourceItem
import ia.ChatVisibility
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.withContext
import tv.dorvonor.core.R

import tv.dorvonor.core.ui.Dorvonor

class ChatVisibilityController(
    val dorvonor: Dorvonor,
    val container: t9.v0_2
) : ChatVisibility, app.control.ControllerRef {
    /** On any dispatcher, as the room actions slot is built with one. */
    constructor(dorvonor: Dorvonor, dispatcher: CoroutineDispatcher) : this(dorvonor, dispatcher.asExecutor().asCoroutineDispatcher() as t9.v0_2)

    fun setVisible(owner: Any, visible: Boolean) {
        val chat = dorvonor.rooms.chat
        // Without a chat, the visibility change is dropped.
        if (chat != null) {
            chat.setVisible(owner, visible)
        }
    }

    // The room actions the room screen calls (as RoomController, RoomSync and RoomActions): the
    // core under the names they read, who joins ([name], the profile's), what each room plays.
    val app: Dorvonor get() = dorvonor
    val api: Dorvonor get() = dorvonor
    @Volatile var name = ""
    val sources = ConcurrentHashMap<String, SourceItem>()

    /** Opens the room off the main thread; true once the server has answered with it, false when it can't be joined. */
    suspend fun join(roomId: String): Boolean = withContext(container) {
        val session = runCatching { dorvonor.rooms.open(roomId, name) }.getOrNull() ?: return@withContext false
        val end = System.currentTimeMillis() + 10_000
        while (session.state.room == null && !session.state.ended && session.state.notice == null && System.currentTimeMillis() < end) Thread.sleep(50)
        session.state.room != null
    }

    /** The screen shows ([key]'s chat is read while resumed). */
    fun onLifecycle(key: Any, activity: Activity, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) update(key, true)
        if (event == Lifecycle.Event.ON_PAUSE) update(key, false)
    }

    fun update(key: Any, visible: Boolean) = setVisible(key, visible)

    fun leave() = dorvonor.rooms.leave()

    /** Shares the room's link through the chooser (TaskLambda's kind 0). */
    fun share(activity: Activity, roomId: String) {
        val url = api.rooms.link(roomId)
        val send =
            Intent("android.intent.action.SEND")
                .setType("text/plain")
                .putExtra("android.intent.extra.TEXT", url)
        // The chooser lets the user pick the target app; its title comes from the room share
        // string.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.room_share)))
    }

    fun send(text: String): Boolean = dorvonor.rooms.chat?.send(text, name to "#ffffff") == true

    /** Opens the room [roomId] as [owner] (TaskLambda's kind 7). */
    fun open(roomId: String, owner: String) = api.rooms.open(roomId, owner)
}

typealias RoomController = ChatVisibilityController
