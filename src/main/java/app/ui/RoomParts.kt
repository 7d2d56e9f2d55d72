package app.ui

import app.dorvonor.actions.StateListener
import tv.dorvonor.core.room.ChatState
import tv.dorvonor.core.room.SessionState
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dorvonor.actions.CallBarBinding
import app.dorvonor.actions.ChatVisibilityController
import app.gate.ResultHandler
import app.gate.ViewModelHolder
import app.gate.room
import constants.InviteRoute
import constants.RoomRoute
import tv.dorvonor.core.room.RoomLink

// The room screen's parts: the call bar's holder, its watchers, its buttons and its routes.

/** The holder the activity hands permission answers through: the shown room's call bar. */
typealias RoomStore = ItemHolder

/** Shows [binding]'s bar in the room's call and keeps it for the permission answers (EffectLambda's kind 0). */
fun ItemHolder.attach(binding: CallBarBinding) {
    binding.bar.attach(binding.controller.dorvonor.rooms.call)
    source = binding
}

/** The bar leaves the call's pictures (ResourceReleaser's kind 0). */
fun ItemHolder.detach(binding: CallBarBinding) {
    binding.bar.detach()
    // Clears the holder only if it still points at this binding, so a newer binding
    // set meanwhile is kept.
    if (source === binding) {
        source = null
    }
}

/**
 * The room screen's lifecycle observer and its session and chat watchers (ComposeBlock's kind 0):
 * each lifecycle event while [active] reaches [controller], and every event, room change or chat
 * change runs [onUpdate] on the main thread. The result undoes them all.
 */
fun watchRoom(owner: LifecycleOwner, controller: ChatVisibilityController, key: Any, active: () -> Boolean, activity: Activity, onUpdate: () -> Unit): () -> Unit {
    val main = Handler(Looper.getMainLooper())
    // The observer is registered before the room watches so that lifecycle changes
    // start reaching the controller at once.
    val observer = LifecycleEventObserver { _, event ->
        if (active()) controller.onLifecycle(key, activity, event)
        onUpdate()
    }
    owner.lifecycle.addObserver(observer)
    val session = controller.dorvonor.rooms.session
    // A null session or chat gives no watch.
    @Suppress("UNCHECKED_CAST")
    val sessionWatch = session?.watch(StateListener({ main.post(onUpdate) }, 0) as (SessionState) -> Unit)
    val chat = controller.dorvonor.rooms.chat
    @Suppress("UNCHECKED_CAST")
    val chatWatch = chat?.watch(StateListener({ main.post(onUpdate) }, 1) as (ChatState) -> Unit)
    // If already active, the update runs now instead of waiting for a lifecycle event.
    if (active()) {
        controller.update(key, true)
    }
    return {
        owner.lifecycle.removeObserver(observer)
        sessionWatch?.invoke()
        chatWatch?.invoke()
        controller.update(key, false)
    }
}

/** A chat status (a refused send) in words; any other notice as the code it is. */
fun noticeText(activity: Activity, notice: String): String = when (notice) {
    "rate-limited" -> activity.getString(tv.dorvonor.core.R.string.room_rate_limited)
    "too-long" -> activity.getString(tv.dorvonor.core.R.string.room_too_long)
    else -> notice
}

/** The room screen's button: [primary] filled with the accent, dimmed and inert unless [enabled]. */
@Composable
fun ActionButton(text: String, compact: Boolean, primary: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        Modifier
            .background(if (primary && enabled) colors.accent else colors.surface, RoundedCornerShape(20.dp))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = if (compact) 12.dp else 16.dp, vertical = 10.dp),
    ) {
        BasicText(text, style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = if (enabled) colors.text else colors.muted))
    }
}

/** A room's screen, or an invite link's while it is redeemed; the room is joined under the profile's name. */
@Composable
fun RoomRouteScreen(session: ResultHandler, route: constants.Route) {
    when (route) {
        is InviteRoute -> showLinkStatus(route.token)
        is RoomRoute -> {
            session.services.room.name = session.user.name
            showRoom(route.roomId) { session.navigator.back() }
        }
    }
}

/** Opens the room of a link the app was started or resumed with, once signed in. */
@Composable
fun RoomLinkEffect(session: ResultHandler) {
    val link = ViewModelHolder.pendingRoom.value
    LaunchedEffect(link) {
        ViewModelHolder.pendingRoom.value = null
        when (link) {
            is RoomLink.Invite -> session.navigator.open(InviteRoute(link.token))
            is RoomLink.Join -> session.navigator.open(RoomRoute(link.roomId))
            null -> {}
        }
    }
}

/** The room screen's effect result: [undo] when the effect leaves (ComposeBlock kind 0's). */
fun undoEffect(undo: () -> Unit): u0.x_2 = object : u0.x_2 {
    override fun dispose() = undo()
}

/** The room screen's update on a lifecycle or room change (kind 1): its refresh count goes up, as the source screen's does. */
class RoomUpdateCallback(private val kind: Int, private val activity: Activity, private val refresh: flow.state.MutableValue) : () -> Unit {
    override fun invoke() {
        refresh.value = (refresh.value as Int) + 1
    }
}
