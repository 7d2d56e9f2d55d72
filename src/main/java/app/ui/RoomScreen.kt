/*
 * Two composable screens for a shared room. showLinkStatus resolves an invite token once per token
 * and switches its text from loading to an error when resolution reports failure. showRoom joins
 * the room on entry and again on each retry. Lifecycle events and watchers bump a refresh counter
 * so the body re-reads session and chat state. After a successful join it builds a call bar, hands
 * it to LocalRoomStore while it exists, and draws one of three layouts: error, ended, or the live
 * room with its controls and chat.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.gate.LocalResultHandler
import app.gate.openInvite
import app.gate.openSearch
import app.gate.room
import app.gate.roomSources
import app.gate.watch
import app.items.MemberItem
import app.items.MessageItem
import app.items.RoomHeader
import app.items.SourceItem
import app.dorvonor.actions.CallBarBinding
import app.dorvonor.actions.RoomController
import app.theme.LocalDorvonorColors
import app.theme.textStyle
import app.widgets.StyledText
import tv.dorvonor.core.R
import tv.dorvonor.core.room.ChatStore
import tv.dorvonor.core.ui.CallBar

/** Receives the call bar of the room that is currently shown. */
val LocalRoomStore = staticCompositionLocalOf<RoomStore?> { null }

/** [showLinkStatus] in compiled form, as its restart lambda (ActionHandler kind 0) calls it. */
fun showLinkStatus(token: String, composer: flow.state.Composer, changed: Int) = app.entry.draw(u0.e0_2.of(composer)) { showLinkStatus(token) }

/**
 * Resolves an invite link token, showing a loading message until it fails.
 */
@Composable
fun showLinkStatus(token: String) {
    val handler = LocalResultHandler.current
    // Keyed on the token, so a new token starts again from the loading text.
    val failed = remember(token) { mutableStateOf(false) }
    // Runs once per token and is cancelled if the token changes. Only a false result from
    // openInvite flags failure; a true result leaves the loading text in place on this screen.
    LaunchedEffect(token) {
        if (!handler.openInvite(token)) failed.value = true
    }
    val colors = LocalDorvonorColors.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        StyledText(
            stringResource(if (failed.value) R.string.room_err_link else R.string.dorvonor_loading),
            textStyle(16.sp, color = LocalDorvonorColors.current.muted)
        )
    }
}

/**
 * The together room: members, what is playing, the invite link and the chat,
 * all read from the shared room session and chat store.
 */
@Composable
fun showRoom(roomId: String, onLeave: () -> Unit) {
    val handler = LocalResultHandler.current
    // The cast requires the room service to be a RoomController; any other type throws here.
    val controller = handler.services.room as RoomController
    val app = controller.app
    // Without a hosting Activity nothing is drawn, since the call bar, the finish callback and
    // sharing all need it.
    val activity = LocalActivity.current ?: return
    // These three are keyed on roomId, so switching rooms resets the join result and the retry
    // count.
    val joined = remember(roomId) { mutableStateOf(false) }
    val failed = remember(roomId) { mutableStateOf(false) }
    val retry = remember(roomId) { mutableIntStateOf(0) }
    // Unlike the states above, these are not keyed and survive a change of roomId.
    val refresh = remember { mutableIntStateOf(0) }
    val inviting = remember { mutableStateOf(false) }
    val draft = remember { mutableStateOf("") }
    // A stable identity object, created once and passed to watchRoom on every registration.
    val tag = remember { Any() }
    val store = LocalRoomStore.current

    // Enabled only while the invite panel is open, so back closes the panel instead of leaving the
    // screen.
    BackHandler(inviting.value) { inviting.value = false }

    // Restarts when roomId changes or Retry bumps the counter, for example from 0 to 1.
    LaunchedEffect(roomId, retry.intValue) {
        // Clearing the flag first means the live layout shows while the join is in flight, not the
        // old error.
        failed.value = false
        joined.value = controller.join(roomId)
        failed.value = !joined.value
        // Forces the body to read session and chat again once the join result is known.
        refresh.intValue++
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on joined so the observer is registered again when it changes. Every lifecycle event
    // bumps refresh, but only a joined room forwards it to the controller.
    // The room's session and chat are watched too, so their changes show at once.
    DisposableEffect(controller, joined.value, lifecycleOwner) {
        // The returned undo removes the registration, so a stale observer is dropped before the
        // next one is added.
        val undo = watchRoom(lifecycleOwner, controller, tag, { joined.value }, activity) { refresh.intValue++ }
        onDispose { undo() }
    }

    // Read so the room and chat state below recompose on every refresh.
    refresh.intValue

    // A session for a different room counts as none, which leaves the name empty and the member
    // and message lists empty.
    val session = app.rooms.session?.takeIf { it.roomId == roomId }
    val sessionState = session?.state
    // The chat is only read when the session belongs to this room.
    val chat = if (session != null) app.rooms.chat else null
    val chatState = chat?.state
    val name = sessionState?.room?.name ?: ""
    val hasRoom = sessionState?.room != null
    val ended = sessionState?.ended == true
    val members = (sessionState?.room?.members ?: emptyList()).map { member ->
        MemberItem(member.id, ChatStore.display(member.name), member.isHost)
    }
    val messages = (chatState?.messages ?: emptyList()).map { message ->
        MessageItem(message.id, ChatStore.display(message.name), ChatStore.display(message.text), message.pending)
    }
    // The session notice wins over the chat status, and the notice is empty when neither is set.
    val notice = sessionState?.notice?.toString() ?: chatState?.status ?: ""
    val unread = chatState?.unread ?: 0
    val header = RoomHeader(name, hasRoom, ended, members, messages, notice, unread)

    // Prefer what the live session plays; fall back to the source kept for this room.
    val source = app.rooms.session
        ?.takeIf { it.roomId == roomId }
        ?.state?.room?.content
        ?.let {
            // A missing title becomes an empty string, so the title line below never falls back
            // for live content.
            SourceItem(it.kind, it.imdbId, it.title ?: "", it.season, it.episode, roomId = roomId)
        }
        ?: handler.roomSources[roomId]?.copy(roomId = roomId)

    // Rebuilt whenever joined or roomId changes. It is null until a join succeeds and returns to
    // null when joined turns false.
    val binding = remember(joined.value, roomId) {
        if (joined.value) {
            // The call bar's callback finishes the whole Activity.
            CallBarBinding(CallBar(activity, false) { activity.finish() }, controller)
        } else {
            null
        }
    }

    // The effect exists only while a binding exists. It releases the registration when the binding
    // changes or the screen leaves composition.
    if (binding != null) {
        DisposableEffect(binding) {
            // With no LocalRoomStore provided nothing is registered, and dispose does nothing.
            val release = store?.let { EffectLambda(0, binding, it).invoke(this) as ResourceReleaser }
            onDispose { release?.dispose() }
        }
    }

    val colors = LocalDorvonorColors.current
    // imePadding keeps the message composer above the soft keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .systemBarsPadding()
            .imePadding()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back only calls onLeave; unlike the Leave button it does not call
            // controller.leave().
            ActionButton(stringResource(tv.dorvonor.mobile.R.string.f_back), false, onClick = onLeave)
            StyledText(
                if (name.isEmpty()) stringResource(tv.dorvonor.mobile.R.string.f_together) else name,
                textStyle(22.sp, FontWeight.SemiBold)
            )
        }
        when {
            // A failed join takes precedence over an ended session.
            failed.value -> {
                StyledText(stringResource(R.string.room_err_generic), textStyle(16.sp))
                ActionButton(stringResource(tv.dorvonor.mobile.R.string.f_retry), false) {
                    // Restarts the join effect with the same roomId.
                    retry.intValue++
                }
            }
            // An ended room shows only the message, with no buttons or chat.
            ended -> {
                StyledText(stringResource(R.string.room_ended), textStyle(16.sp))
            }
            else -> {
                StyledText(stringResource(tv.dorvonor.mobile.R.string.f_now), textStyle(16.sp, FontWeight.SemiBold))
                StyledText(
                    source?.title ?: stringResource(tv.dorvonor.mobile.R.string.f_nothing),
                    textStyle(16.sp)
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // With no live content and no stored source for this room, Find replaces
                    // Watch.
                    if (source != null) {
                        // Watch stays disabled until the join succeeds.
                        ActionButton(
                            stringResource(tv.dorvonor.mobile.R.string.f_watch),
                            false,
                            primary = true,
                            enabled = joined.value
                        ) {
                            handler.watch(source)
                        }
                    } else {
                        ActionButton(stringResource(tv.dorvonor.mobile.R.string.f_find), false, primary = true) {
                            handler.openSearch()
                        }
                    }
                    // Only this button opens the panel; back closes it.
                    ActionButton(stringResource(tv.dorvonor.mobile.R.string.f_invite), false) {
                        inviting.value = true
                    }
                    ActionButton(stringResource(tv.dorvonor.mobile.R.string.f_leave), false) {
                        // The room is left before navigating away.
                        controller.leave()
                        onLeave()
                    }
                }
                if (inviting.value) {
                    // The link is built from the room id and does not depend on the join state.
                    StyledText(app.rooms.link(roomId), textStyle(14.sp))
                    ActionButton(stringResource(R.string.room_share), false) {
                        TaskLambda(activity, controller, roomId, 0)()
                    }
                }
                if (members.isNotEmpty()) {
                    // Names are joined with a middle dot, for example "A · B".
                    StyledText(
                        members.joinToString(" \u00b7 ") { it.name },
                        textStyle(14.sp, color = colors.muted)
                    )
                }
                if (binding != null) {
                    // The factory supplies the call bar's root view for this node; the binding is
                    // null until a join succeeds.
                    AndroidView(factory = { binding.root }, modifier = Modifier.fillMaxWidth())
                }
                StyledText(stringResource(tv.dorvonor.mobile.R.string.f_chat), textStyle(18.sp, FontWeight.SemiBold))
                // weight(1f) gives the chat the remaining height, so the composer row stays at the
                // bottom.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(header.messages) { message ->
                        StyledText("${message.name}: ${message.text}", textStyle(16.sp))
                    }
                }
                if (notice.isNotEmpty()) {
                    // noticeText turns the raw notice into display text using the Activity.
                    StyledText(noticeText(activity, notice), textStyle(14.sp))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BasicTextField(
                        value = draft.value,
                        onValueChange = { draft.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .background(colors.surface)
                            .padding(14.dp),
                        textStyle = textStyle(16.sp, color = colors.text),
                        // The hint shows while the draft is empty.
                        decorationBox = { innerTextField ->
                            Box {
                                // The hint is drawn in the same Box as the field, so the typed
                                // text takes its place once the draft is non-empty.
                                if (draft.value.isEmpty()) StyledText(stringResource(R.string.room_chat_hint), textStyle(16.sp, color = colors.muted))
                                innerTextField()
                            }
                        }
                    )
                    ActionButton(
                        stringResource(R.string.room_send),
                        false,
                        enabled = joined.value && draft.value.isNotBlank()
                    ) {
                        controller.send(draft.value)
                        // The draft is cleared right after send is called, without waiting for any
                        // result.
                        draft.value = ""
                    }
                }
            }
        }
    }
}
