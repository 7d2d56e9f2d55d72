package tv.dorvonor.core.ui

import app.ui.DispatchRunnable
import app.dorvonor.actions.ClickAction
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import tv.dorvonor.core.R
import tv.dorvonor.core.room.ChatState
import tv.dorvonor.core.room.ChatStore
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.room.SessionState

/**
 * The player's room panel over [activity]: the room's name and members, its chat with the send box,
 * and close. It follows [rooms]' session and chat while open ([open]); [name] is who sends.
 */
class RoomPanel(private val activity: Activity, private val rooms: Rooms, private val name: String) {
    val view = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(activity)
    private val members = TextView(activity)
    private val messages = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val status = TextView(activity)
    private val input = EditText(activity).apply { setHint(R.string.room_chat_hint) }
    private val main = Handler(Looper.getMainLooper())
    private val off = ArrayList<() -> Unit>()

    /** Whether the panel shows; [onShown] hears each change. */
    var shown = false
        private set
    var onShown: ((Boolean) -> Unit)? = null

    init {
        view.addView(title)
        view.addView(members)
        view.addView(messages)
        view.addView(status)
        view.addView(input)
        val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(button(0, R.string.room_send))
        buttons.addView(button(1, R.string.room_close))
        view.addView(buttons)
    }

    private fun button(kind: Int, label: Int) = Button(activity).apply {
        setText(label)
        val click = RoomPanelAction(this@RoomPanel, kind)
        setOnClickListener(ClickAction(click::invoke, 4))
    }

    /** Shows the panel and follows the room; the chat counts nothing unread while it shows. */
    fun open() {
        if (shown) return
        shown = true
        rooms.session?.let { s -> val w = RoomPanelJsonAction(this, 0); off += s.watch { w.invoke(it) }; w.invoke(s.state) }
        rooms.chat?.let { c -> val w = RoomPanelJsonAction(this, 1); off += c.watch { w.invoke(it) }; c.setVisible(this, true); w.invoke(c.state) }
        onShown?.invoke(true)
    }

    fun close() {
        if (!shown) return
        shown = false
        off.forEach { it() }
        off.clear()
        rooms.chat?.setVisible(this, false)
        onShown?.invoke(false)
    }

    companion object {
        @JvmStatic fun onSendClicked(panel: RoomPanel): Any {
            val text = panel.input.text.toString()
            if (panel.rooms.chat?.send(text, panel.name to "#ffffff") == true) panel.input.setText("")
            return Unit
        }

        /** A panel button's tap (ClickAction's kinds from 4): runs its action. */
        @JvmStatic fun onActionClick(action: app.action.Action0, view: android.view.View) {
            action.invoke()
        }

        @JvmStatic fun onCloseClicked(panel: RoomPanel): Any { panel.close(); return Unit }

        /** A watcher's new session state, drawn on the main thread. */
        @JvmStatic fun renderSession(panel: RoomPanel, state: SessionState): Any = panel.main.post(DispatchRunnable(27, panel, state))

        @JvmStatic fun renderChat(panel: RoomPanel, state: ChatState): Any = panel.main.post(DispatchRunnable(26, panel, state))

        @JvmStatic fun applySessionState(panel: RoomPanel, state: SessionState) {
            val room = state.room
            panel.title.text = room?.name.orEmpty()
            panel.members.text = room?.members.orEmpty().joinToString(" \u00b7 ") {
                ChatStore.display(it.name) + if (it.isHost) " (" + panel.activity.getString(R.string.room_host) + ")" else ""
            }
        }

        /** A count as the panel shows it. A guess: nothing in the tree shows one. */
        @JvmStatic fun labelForCount(count: Int) = count.toString()

        /** A member's list key: its id. */
        @JvmStatic fun memberKey(member: tv.dorvonor.core.room.Member) = member.id

        @JvmStatic fun applyChatState(panel: RoomPanel, state: ChatState) {
            panel.messages.removeAllViews()
            for (m in state.messages.takeLast(20)) {
                panel.messages.addView(TextView(panel.activity).apply { text = ChatStore.display(m.name) + ": " + ChatStore.display(m.text) })
            }
            panel.status.text = when (state.status) {
                "rate-limited" -> panel.activity.getString(R.string.room_rate_limited)
                "too-long" -> panel.activity.getString(R.string.room_too_long)
                else -> ""
            }
        }
    }
}
