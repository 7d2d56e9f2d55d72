package tv.dorvonor.core.ui

import app.tasks.TaskRunnable
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import livekit.org.webrtc.SurfaceViewRenderer
import tv.dorvonor.core.R
import tv.dorvonor.core.call.CallEngine
import tv.dorvonor.core.call.CallPhase
import tv.dorvonor.core.call.CallSnapshot

/**
 * The room's call bar over [activity]: a tile for each member in the call (their picture, name and
 * mic and camera), the mic, camera, chat and leave buttons, and the camera and microphone
 * permission answers the activity hands on. [compact] (the player's) leaves the chat button out.
 * [onLeave] runs when the room is left.
 */
class CallBar(private val activity: Activity, private val compact: Boolean, private val onLeave: () -> Unit) {
    val view = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val tiles = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
    private val mic = button(0)
    private val cam = button(1)

    /** The chat button's job (the room screen's chat, the player's room panel). */
    var onChat: (() -> Unit)? = null

    /** The permissions granted so far. */
    val granted = HashSet<String>()

    private val main = Handler(Looper.getMainLooper())
    private var engine: CallEngine? = null
    private var off: (() -> Unit)? = null
    private var snapshot = CallSnapshot()
    /** The toggle waiting for its permission's answer. */
    private var pending: String? = null
    private val renderers = ArrayList<SurfaceViewRenderer>()

    init {
        view.addView(tiles)
        val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(mic)
        buttons.addView(cam)
        if (!compact) buttons.addView(button(3).apply { setText(tv.dorvonor.mobile.R.string.f_chat) })
        buttons.addView(button(2).apply { setText(R.string.room_hang_up) })
        view.addView(buttons)
        render()
    }

    private fun button(kind: Int) = Button(activity).apply {
        val click = CallBarAction(this@CallBar, kind)
        setOnClickListener(app.dorvonor.actions.ClickAction(click::invoke, 0))
    }

    /** Joins [engine]'s call, listening, and shows it; null (no call on this device) shows the buttons only. */
    fun attach(engine: CallEngine?) {
        detach()
        this.engine = engine ?: return
        off = engine.watch { snap -> main.post(TaskRunnable(this, engine, snap, TaskRunnable.VARIANT_13)) }
        engine.join(tv = false, mic = false, cam = false)
    }

    /** Leaves the call's pictures and stops following it; the call itself goes with the room. */
    fun detach() {
        off?.invoke()
        off = null
        renderers.forEach { engine?.bind(it, null) }
        renderers.clear()
        engine = null
    }

    fun onPermissions(requestCode: Int, permissions: Array<out String>, results: IntArray) {
        permissions.forEachIndexed { i, p -> if (results.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted += p else granted -= p }
        val wanted = pending ?: return
        pending = null
        if (wanted in granted) toggle(wanted) else engine?.join(tv = false, mic = false, cam = false,
            micDenied = wanted == Manifest.permission.RECORD_AUDIO, camDenied = wanted == Manifest.permission.CAMERA)
    }

    private fun allowed(permission: String) =
        permission in granted || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** The mic or camera on or off; asks for its permission first. */
    private fun toggle(permission: String) {
        val e = engine ?: return
        if (!allowed(permission)) {
            pending = permission
            activity.requestPermissions(arrayOf(permission), if (permission == Manifest.permission.CAMERA) 2 else 1)
            return
        }
        val s = snapshot
        when {
            permission == Manifest.permission.CAMERA && s.phase == CallPhase.IN -> e.setCam(!s.cam)
            permission == Manifest.permission.CAMERA -> e.join(tv = false, mic = false, cam = true)
            s.capturing -> e.setMic(!s.mic)
            // The call was joined listening: it opens again with the mic.
            else -> { e.leave(); e.join(tv = false, mic = true, cam = s.cam) }
        }
    }

    private fun render() {
        val s = snapshot
        mic.setText(if (s.mic) R.string.room_mic_on else R.string.room_mic_off)
        cam.setText(if (s.cam) R.string.room_cam_on else R.string.room_cam_off)
        tiles.removeAllViews()
        renderers.forEach { engine?.bind(it, null) }
        renderers.clear()
        for (tile in s.tiles) {
            val box = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            if (tile.video != null) {
                val video = SurfaceViewRenderer(activity)
                box.addView(video)
                renderers += video
                engine?.bind(video, tile.video)
            }
            box.addView(TextView(activity).apply {
                text = listOfNotNull(tile.name, activity.getString(if (tile.mic) R.string.room_mic_on else R.string.room_mic_off),
                    activity.getString(R.string.room_cam_on).takeIf { tile.cam }).joinToString(" \u00b7 ")
            })
            tiles.addView(box)
        }
    }

    companion object {
        @JvmStatic fun onMicToggled(bar: CallBar): Any { bar.toggle(Manifest.permission.RECORD_AUDIO); return Unit }

        @JvmStatic fun onCameraToggled(bar: CallBar): Any { bar.toggle(Manifest.permission.CAMERA); return Unit }

        @JvmStatic fun onLeaveClicked(bar: CallBar): Any { bar.engine?.leave(); bar.onLeave(); return Unit }

        @JvmStatic fun onChatClicked(bar: CallBar): Any { bar.onChat?.invoke(); return Unit }

        /** A new picture of [engine]'s call, on the main thread; one of an engine no longer attached is dropped. */
        @JvmStatic fun applyCallSnapshot(bar: CallBar, engine: CallEngine, snapshot: CallSnapshot) {
            if (bar.engine !== engine) return
            bar.snapshot = snapshot
            bar.render()
        }
    }
}
