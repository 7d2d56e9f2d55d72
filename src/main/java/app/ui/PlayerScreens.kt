/*
 * Draws the player's screens in Compose: playerScreen keeps a PlayerHost's PlayerUi in state, and
 * playerContent draws the overlay, error and chooser panels, an up-next card and a bottom sheet
 * from it. Every user action calls back into the host, and the host's answer returns as a new
 * PlayerUi. Inside playerContent, a controls-shown flag, the open sheet's key and an interaction
 * counter are shared by the buttons, the gesture handlers and a timer that hides the controls
 * after four quiet seconds. textButton, iconButton and progressBar change their look when focused,
 * so they can be used without touch.
 */
@file:JvmName("PlayerScreens")

package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.ArtKind
import app.art.remoteImage
import app.basics.AppIcon
import app.basics.AppText
import app.theme.Accent
import app.theme.IconBackdrop
import app.theme.LocalPalette
import app.theme.textStyle
import app.widgets.BackArrow
import app.widgets.LoadingSpinner
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.dorvonor.core.play.EpisodeChoice
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerPhase
import tv.dorvonor.core.play.PlayerUi
import tv.dorvonor.core.play.TrackChoice
import tv.dorvonor.mobile.R

/**
 * Lists the episodes of one season at a time. When there is more than one season, a row of season
 * chips switches between them. A pick goes to onPick and does not change the local season choice.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun episodeList(episodes: List<EpisodeChoice>, onPick: (EpisodeChoice) -> Unit) {
    // Seasons appear in the order they first occur in the list, so [1, 1, 2] gives chips S1 and
    // S2.
    val seasons = remember(episodes) { episodes.map { it.season }.distinct() }
    // Starts on the season of the current episode, or else the first season. Because this is keyed
    // on episodes, a new list resets the choice. An empty list gives null, and nothing is shown.
    val season = remember(episodes) {
        mutableStateOf(episodes.firstOrNull { it.current }?.season ?: seasons.firstOrNull())
    }
    // A single season gets no chips, because there is nothing to switch between.
    if (seasons.size > 1) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (value in seasons) {
                textButton("S$value", false, selected = season.value == value) { season.value = value }
            }
        }
    }
    // For seasons [1, 1, 2] with season 2 chosen, only the third episode is listed, labelled "S2
    // E<episode> <title>".
    for (choice in episodes.filter { it.season == season.value }) {
        textButton(
            "S${choice.season} E${choice.episode} ${choice.title}",
            false,
            selected = choice.current,
            onClick = { onPick(choice) },
        )
    }
}

/**
 * Centres a spinner and, above it, the title's logo or its text. The logo or text is left out
 * while the phase is BUFFERING.
 */
@Composable
fun loadingScreen(ui: PlayerUi, modifier: Modifier) {
    // Read here because the semantics block below is not composable and cannot call
    // stringResource.
    val loadingLabel = stringResource(R.string.f_loading)
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo (or the title when there is none) is shown unless the player is only buffering.
        if (ui.phase != PlayerPhase.BUFFERING && (ui.logo != null || ui.title.isNotEmpty())) {
            // Starts as failed when there is no logo, so the title text shows at once. It flips to
            // failed when the image errors. Being keyed on ui.logo, a new logo gets a fresh try.
            val logoFailed = remember(ui.logo) { mutableStateOf(ui.logo == null) }
            Box(
                modifier = Modifier
                    .testTag("f-player-loading-identity")
                    .clearAndSetSemantics { }
                    .widthIn(max = 280.dp)
                    .heightIn(max = 110.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (!logoFailed.value) {
                    remoteImage(
                        ui.logo,
                        ArtKind.LOGO,
                        Modifier.fillMaxWidth().heightIn(max = 110.dp),
                        contentScale = ContentScale.Fit,
                        background = Color.Transparent,
                        onError = { logoFailed.value = true },
                    )
                } else {
                    // The fallback covers both a missing logo and a logo that failed to load.
                    AppText(ui.title, textStyle(28.sp, FontWeight.Bold), maxLines = 2)
                }
            }
        }
        LoadingSpinner(
            96.dp,
            Modifier.testTag("f-player-loading").semantics { contentDescription = loadingLabel },
        )
    }
}

/**
 * A pill-shaped button at least 48dp high. It is inverted when focused (content-coloured fill,
 * background-coloured text, 3dp focus border) and filled with Accent when selected but not
 * focused. description replaces the spoken label and defaults to text.
 */
@Composable
fun textButton(
    text: String,
    large: Boolean,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    description: String = text,
    onClick: () -> Unit,
) {
    // Local focus flag, written by onFocusChanged and read by the border, the fill and the text
    // colour.
    val focused = remember { mutableStateOf(false) }
    val colors = LocalPalette.current
    // The padding comes after clickable, so the padded area also takes clicks. Focus outranks
    // selected when choosing the fill.
    Box(
        modifier = modifier
            .heightIn(min = 48.dp)
            .onFocusChanged { focused.value = it.isFocused }
            .border(
                if (focused.value) 3.dp else 1.dp,
                if (focused.value) colors.focus else colors.outline,
                CircleShape,
            )
            .background(
                if (focused.value) colors.content else if (selected) Accent else colors.surface,
                CircleShape,
            )
            .semantics { contentDescription = description }
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // large only picks 16sp over 14sp. Up to two lines are shown.
        AppText(
            text,
            textStyle(
                if (large) 16.sp else 14.sp,
                FontWeight.SemiBold,
                if (focused.value) colors.background else colors.content,
            ),
            maxLines = 2,
        )
    }
}

/**
 * A round 48dp icon button on IconBackdrop. When focused it fills with the content colour, gains a
 * 3dp focus border and draws its icon in the background colour.
 */
@Composable
fun iconButton(
    icon: ImageVector,
    description: String,
    large: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val focused = remember { mutableStateOf(false) }
    val colors = LocalPalette.current
    Box(
        modifier = modifier
            .size(48.dp)
            .onFocusChanged { focused.value = it.isFocused }
            .background(if (focused.value) colors.content else IconBackdrop, CircleShape)
            .border(
                if (focused.value) 3.dp else 0.dp,
                if (focused.value) colors.focus else Color.Transparent,
                CircleShape,
            )
            .semantics { contentDescription = description }
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // large picks icon size 26 over 24.
        AppIcon(icon, if (large) 26 else 24, if (focused.value) colors.background else colors.content)
    }
}

/**
 * Binds a host to the player UI and redraws playerContent with each new PlayerUi that arrives.
 */
@Composable
fun playerScreen(host: PlayerHost) {
    // Keyed on host, so a different host starts again from its own host.ui.
    val ui = remember(host) { u0.u0_2(host.ui) }
    // Follows the host's state updates while this screen is shown (PlayerEffect's kind 0): the
    // watch ends on dispose, and a new host resets the state to host.ui.
    DisposableEffect(host) { PlayerEffect(host, ui, 0).invoke(this) as DisposableEffectResult }
    // The held value is cast back to PlayerUi each time it is read.
    playerContent(ui.value as PlayerUi, host)
}

/**
 * Draws the full player on top of the video. It holds a controls-shown flag, the key of the open
 * sheet, and an interaction counter. Taps, drags, seeks and sheet openings bump the counter, which
 * restarts the four-second hide timer. While a sheet is open, back and the scrim close it.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
fun playerContent(ui: PlayerUi, host: PlayerHost) {
    // Whether the controls overlay is up; it starts true. It is read through progressVisible and
    // handed as is to the gesture handlers and tasks.
    val shown = remember { u0.u0_2(true) }
    @Suppress("UNCHECKED_CAST")
    var progressVisible by shown as MutableState<Boolean>
    // Key of the open detail sheet ("episodes", "audio", ...); null while closed.
    val sheet = remember { u0.u0_2(null) }
    // Every change of this counter is a key of the hide timer, so any bump restarts the countdown.
    val interactionCount = remember { flow.state.IntCounter(0) }
    var interactions by interactionCount
    val ctx = LocalContext.current
    // Refreshed to the current position on every recomposition. A reader holding it sees the
    // latest position even when its pointerInput block is not restarted, which happens only when
    // durationMs changes.
    val playbackPulse = remember { u0.u0_2(ui.positionMs) }.apply { value = ui.positionMs }
    val colors = LocalPalette.current
    // The task below runs again each time ui.wake changes.
    val wakeTick = ui.wake
    // The same task is also the reason focus moves to back again, because the back-focus effect is
    // keyed on wakeTick as well.
    LaunchedEffect(wakeTick, CoroutineTask(shown, interactionCount, null, 0) as suspend CoroutineScope.() -> Unit)
    val sleepTick = ui.sleep
    // The effect also runs on first composition. Hiding only for a set sleep keeps the
    // controls up when no sleep was requested.
    LaunchedEffect(sleepTick, CoroutineTask(ui, shown, null, 1) as suspend CoroutineScope.() -> Unit)
    // Hides the controls again after a quiet spell.
    LaunchedEffect(progressVisible, sheet.value, ui.phase, interactions) {
        // Hiding waits while a sheet is open or an error is shown. For example, controls shown at
        // 0s with a tap at 3s hide at about 7s.
        if (progressVisible && sheet.value == null && ui.phase != PlayerPhase.ERROR) {
            // A change to any key cancels this delay and starts it over, so it only runs out after
            // four seconds without one.
            delay(4_000)
            progressVisible = false
        }
    }
    // Runs after every successful recomposition, with the host, the shown flag and the sheet key.
    SideEffect {
        TaskLambda(host, shown, sheet, 1)()
    }
    // Only takes back while a sheet is open, so a plain back press reaches host::back or other
    // handlers. Closing a sheet this way also brings the controls up.
    BackHandler(enabled = sheet.value != null) {
        sheet.value = null
        progressVisible = true
    }
    val backFocus = remember { FocusRequester() }
    // When the controls appear with no sheet open, focus moves to the back button. runCatching
    // keeps a request the requester cannot serve from failing the effect.
    LaunchedEffect(progressVisible, wakeTick) {
        if (progressVisible && sheet.value == null) {
            runCatching { backFocus.requestFocus() }
        }
    }
    // Remembered without keys. It only touches the sheet holder and the two delegated states,
    // which stay the same objects for the life of this composition.
    val openSheet: (String) -> Unit = remember {
        { name ->
            sheet.value = name
            progressVisible = true
            // The bump restarts the hide timer, which stays paused anyway while the sheet is open.
            interactions++
        }
    }

    // The root box takes the taps and drags for the whole screen. The layers inside are drawn in
    // order: loading, overlay, up-next card, then the sheet on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("f-player")
            .semantics { testTagsAsResourceId = true }
            // A double tap seeks by its side (DispatchLambda's kind 0), a tap shows or hides the
            // controls (EffectLambda's kind 1): PointerGesture's mode 0.
            .pointerInput(false, PointerGesture(host, shown, interactionCount, 0))
            // A drag seeks from where it started, once it ends (PlayerGestureHandler).
            .pointerInput(false, ui.durationMs, PlayerGestureHandler(playbackPulse, host, ui, shown, interactionCount)),
    ) {
        // The loading view sits under the overlay, so the back button and the title stay reachable
        // while busy.
        if (ui.busy) {
            loadingScreen(ui, Modifier.align(Alignment.Center))
        }
        // The overlay stays up while the controls are shown or the phase needs input.
        if (progressVisible || ui.phase == PlayerPhase.ERROR || ui.phase == PlayerPhase.CHOOSING ||
            ui.phase == PlayerPhase.ENDED
        ) {
            // A dark top-to-bottom gradient keeps text readable. SpaceBetween puts the title row
            // at the top, the optional panel in the middle and the controls at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.8f),
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.85f),
                            ),
                        ),
                    )
                    .padding(14.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Top row: back, then the title and subline taking the spare width, then share and
                // the room's chat button.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    iconButton(
                        BackArrow,
                        stringResource(R.string.f_back),
                        false,
                        Modifier.focusRequester(backFocus),
                        host::back,
                    )
                    Column(Modifier.weight(1f)) {
                        AppText(
                            ui.title,
                            textStyle(16.sp, FontWeight.SemiBold),
                            Modifier.testTag("f-player-title"),
                            maxLines = 1,
                        )
                        if (ui.subline.isNotEmpty()) {
                            AppText(ui.subline, textStyle(13.sp, color = colors.muted), maxLines = 1)
                        }
                    }
                    // Share is disabled while together is BUSY.
                    textButton(
                        stringResource(R.string.f_share),
                        false,
                        enabled = ui.together != PlayerUi.Together.BUSY,
                        onClick = host::share,
                    )
                    // The label reads members then unread, for example "3 · 2", while screen
                    // readers hear the chat description instead.
                    if (ui.inRoom) {
                        textButton(
                            ui.roomMembers.toString() + " \u00b7 " + ui.unread,
                            false,
                            description = stringResource(R.string.f_chat),
                            onClick = host::openChat,
                        )
                    }
                }
                // The error panel replaces the middle slot. The hide timer skips the ERROR phase,
                // so it stays until the phase changes.
                if (ui.phase == PlayerPhase.ERROR) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .widthIn(max = 560.dp)
                            .background(colors.surface, RoundedCornerShape(16.dp))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        AppText(ui.error, textStyle(18.sp), Modifier.testTag("f-player-error"))
                        // For premium errors the slot draws the action when one is set; if none is
                        // set, no action is shown. Non-premium errors get retry.
                        if (ui.premium && premiumErrorSlot.value != null) {
                            premiumErrorSlot.value?.invoke(host)
                        } else if (!ui.premium) {
                            textButton(
                                stringResource(R.string.f_retry),
                                false,
                                selected = true,
                                onClick = host::retry,
                            )
                        }
                    }
                } else if (ui.phase == PlayerPhase.CHOOSING) {
                    // Chooser rows are capped at 400dp and scroll. Each row sends its own list
                    // index to host.choose.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 400.dp)
                            .verticalScroll(rememberScrollState())
                            .background(colors.surface, RoundedCornerShape(16.dp))
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        AppText(ui.chooserTitle, textStyle(20.sp, FontWeight.Bold))
                        ui.chooserRows.forEachIndexed { index, row ->
                            textButton(row, false) { host.choose(index) }
                        }
                    }
                } else {
                    // Takes the middle slot when there is neither an error nor a chooser.
                    Spacer(Modifier)
                }
                // The bottom block: optional notices, then the time row, then the button bar.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Offers to start over when the title was already watched.
                    if (ui.alreadyWatched) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppText(stringResource(R.string.f_already), textStyle(14.sp))
                            textButton(stringResource(R.string.f_again), false, onClick = host::watchAgain)
                        }
                    }
                    // A failed progress save shows its message and a retry that calls only
                    // retryProgress.
                    if (ui.progressError.isNotEmpty()) {
                        AppText(ui.progressError, textStyle(13.sp))
                        textButton(stringResource(R.string.f_retry), false, onClick = host::retryProgress)
                    }
                    if (ui.notice.isNotEmpty()) {
                        AppText(ui.notice, textStyle(13.sp))
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // While seeking, the clock follows the seek target.
                        AppText(
                            PlayerActivity.clock(ui.seekingToMs ?: ui.positionMs),
                            textStyle(12.sp),
                            Modifier.testTag("f-player-time"),
                        )
                        Box(Modifier.weight(1f)) {
                            // Seeks made on the bar restart the hide timer too (CounterAction).
                            progressBar(ui, host, remember { CounterAction(interactionCount, 1) }::invoke)
                        }
                        AppText(PlayerActivity.clock(ui.durationMs), textStyle(12.sp))
                    }
                    // Buttons wrap onto more lines when the width runs out.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The compiled icon bar: play, the seeks and mute, then the sheets.
                        val sheetOpener = remember { object : j9.c_2 { override fun invoke(p1: Any?): Any? = openSheet(p1 as String) } }
                        // The bar gets the UI, the host, the hide counter and sheetOpener, so its
                        // own buttons open sheets through openSheet.
                        ScreenLambda(ui, host, interactionCount, sheetOpener, 0)(null, u0.e0_2.of(currentComposer), 0)
                        // Shows the remaining minutes once a sleep is set; otherwise it shows the
                        // plain sleep label.
                        textButton(
                            if (ui.sleepMinutes > 0) stringResource(R.string.f_sleep_in, ui.sleepMinutes) else stringResource(R.string.f_sleep),
                            false,
                        ) { openSheet("sleep") }
                    }
                }
            }
        }
        // The up-next card is drawn whenever upNext is set, whether or not the controls are shown.
        val upNext = ui.upNext
        if (upNext != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(14.dp)
                    .widthIn(max = 320.dp)
                    .background(colors.surface, RoundedCornerShape(16.dp))
                    .padding(16.dp)
                    .testTag("f-up-next"),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppText(stringResource(R.string.f_next), textStyle(18.sp, FontWeight.Bold))
                // Null and empty parts are dropped, and a countdown of 0 or less is left out. For
                // example, code "A", name "" and countdown 10 give "A · 10".
                val parts = listOfNotNull(
                    upNext.code,
                    upNext.name,
                    upNext.countdownSec.takeIf { it > 0 }?.toString(),
                ).filter { it.isNotEmpty() }
                AppText(parts.joinToString(" \u00b7 "), textStyle(15.sp))
                textButton(stringResource(R.string.f_play), false, selected = true, onClick = host::playNext)
                textButton(stringResource(R.string.f_not_now), false, onClick = host::dismissUpNext)
            }
        }
        // A non-null key draws a scrim and a bottom sheet over everything else.
        val current = sheet.value
        if (current != null) {
            // A new requester for each sheet key, so switching sheets moves focus to close once
            // more.
            val closeFocus = remember(current) { FocusRequester() }
            LaunchedEffect(current) {
                runCatching { closeFocus.requestFocus() }
            }
            // The scrim fills the screen under the sheet, so taps outside the sheet close it
            // instead of reaching the player's gestures.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.65f))
                    .clickable { sheet.value = null },
            )
            // The sheet is at most 640dp wide and 600dp tall, and its content scrolls.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .widthIn(max = 640.dp)
                    .fillMaxWidth()
                    .heightIn(max = 600.dp)
                    .background(colors.surface, RoundedCornerShape(20.dp))
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState())
                    .testTag("f-player-sheet"),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                textButton(
                    stringResource(R.string.f_close),
                    false,
                    Modifier.focusRequester(closeFocus),
                ) { sheet.value = null }
                // Any key not listed falls through to the details heading and body.
                val heading = when (current) {
                    "episodes" -> R.string.f_episodes
                    "audio" -> R.string.f_audio
                    "subtitles" -> R.string.f_subtitles
                    "quality" -> R.string.f_quality
                    "sleep" -> R.string.f_sleep
                    else -> R.string.f_details
                }
                AppText(stringResource(heading), textStyle(24.sp, FontWeight.Bold))
                when (current) {
                    // A pick plays that episode and closes the sheet (PlayerEffect's other kind).
                    "episodes" -> episodeList(ui.episodes) { PlayerEffect(host, sheet, 1).invoke(it) }
                    "audio" -> {
                        if (ui.audio.isEmpty()) {
                            AppText(stringResource(R.string.f_unavailable_tracks), textStyle(15.sp))
                        }
                        ui.audio.forEachIndexed { index, track: TrackChoice ->
                            textButton(track.label, false, selected = track.selected) { host.selectAudio(index) }
                        }
                        // Each step moves the audio timing by 100 ms from the current value; for
                        // example 0 goes to -100 or +100.
                        offsetControl(
                            ui.audioOffsetMs,
                            { host.setAudioOffset(ui.audioOffsetMs - 100) },
                            { host.setAudioOffset(ui.audioOffsetMs + 100) },
                        )
                    }
                    "subtitles" -> {
                        // Off is selected whenever subtitlesOn is false.
                        textButton(
                            stringResource(R.string.f_off),
                            false,
                            selected = !ui.subtitlesOn,
                            onClick = host::subtitlesOff,
                        )
                        // A track shows as selected only while subtitles are on, even if the host
                        // still marks it selected.
                        ui.subtitles.forEachIndexed { index, track: TrackChoice ->
                            textButton(
                                track.label,
                                false,
                                selected = track.selected && ui.subtitlesOn,
                            ) { host.selectSubtitle(index) }
                        }
                        // Same 100 ms steps as the audio timing, applied to subtitles.
                        offsetControl(
                            ui.subtitleOffsetMs,
                            { host.setSubtitleOffset(ui.subtitleOffsetMs - 100) },
                            { host.setSubtitleOffset(ui.subtitleOffsetMs + 100) },
                        )
                        AppText(stringResource(R.string.f_size), textStyle(17.sp, FontWeight.Bold))
                        // The keys are stored through saveSubtitleSize. No button is marked
                        // selected, since no size is read back here.
                        for ((key, label) in listOf(
                            "small" to R.string.f_small,
                            "medium" to R.string.f_medium,
                            "large" to R.string.f_large,
                            "xlarge" to R.string.f_xlarge,
                        )) {
                            textButton(stringResource(label), false) { saveSubtitleSize(ctx, key) }
                        }
                    }
                    "quality" -> {
                        // With auto on, no tier is marked selected.
                        textButton(
                            stringResource(R.string.f_auto),
                            false,
                            selected = ui.qualityAuto,
                            onClick = host::setQualityAuto,
                        )
                        // A tier is marked only when auto is off and it equals ui.tier.
                        for (tier in ui.qualities) {
                            textButton(
                                tier,
                                false,
                                selected = !ui.qualityAuto && ui.tier == tier,
                            ) { host.setQuality(tier) }
                        }
                    }
                    "sleep" -> {
                        AppText(stringResource(R.string.f_sleep_note), textStyle(15.sp))
                        // Off stays in the open sheet, while the timed choices below close it.
                        textButton(stringResource(R.string.f_off), false, selected = ui.sleepMinutes == 0) { host.sleepIn(0) }
                        // For example, the 30 button is selected when sleepMinutes is 30.
                        for (minutes in listOf(15, 30, 60)) {
                            textButton(stringResource(R.string.f_sleep_minutes, minutes), false, selected = ui.sleepMinutes == minutes) {
                                host.sleepIn(minutes)
                                sheet.value = null
                            }
                        }
                    }
                    else -> {
                        // The details sheet repeats the title and subline, then adds the
                        // description when there is one.
                        AppText(ui.title, textStyle(22.sp, FontWeight.Bold))
                        AppText(ui.subline, textStyle(14.sp))
                        if (ui.description.isNotEmpty()) {
                            AppText(ui.description, textStyle(16.sp))
                        }
                    }
                }
            }
        }
    }
}

/** [progressBar] in compiled form, as its restart lambda (ComposeSlotLambda kind 0) calls it with a `j9.a_2`. */
fun progressBar(ui: PlayerUi, host: PlayerHost, onInteract: j9.a_2, composer: u0.e0_2, changed: Int) =
    app.entry.draw(composer) { progressBar(ui, host) { onInteract() } }

/**
 * A 48dp-tall seek bar: a muted track with an Accent fill up to the position. Keys, taps and
 * accessibility actions seek through the host and call onInteract, and both lines grow from 4dp to
 * 8dp while focused.
 */
@Composable
fun progressBar(ui: PlayerUi, host: PlayerHost, onInteract: () -> Unit) {
    val focused = remember { mutableStateOf(false) }
    val colors = LocalPalette.current
    // Uses the seek target while seeking. For example, 30_000 of 120_000 ms gives 0.25. A duration
    // of 0 gives 0, which avoids a division by zero, and values past the end clamp to 1.
    val fraction = if (ui.durationMs > 0) {
        ((ui.seekingToMs ?: ui.positionMs).toFloat() / ui.durationMs).coerceIn(0f, 1f)
    } else 0f
    // Read outside the semantics block, which cannot call stringResource.
    val positionLabel = stringResource(R.string.f_position)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .testTag("f-player-progress")
            .onFocusChanged { focused.value = it.isFocused }
            // Left and right step 10 seconds back or forward (EventLambda's kind 0).
            .onKeyEvent { event -> EventLambda(0, host, onInteract)(c2.b_2(event.nativeKeyEvent)) as Boolean }
            .focusable(true)
            // Its description, position and setting progress (SemanticsLambda's kind 0).
            .semantics { SemanticsLambda(positionLabel, fraction, host, ui, onInteract, 0)(this) }
            // A tap seeks there (DispatchLambda's kind 1, PointerGesture's mode 1).
            .pointerInput(ui.durationMs, PointerGesture(host, ui, onInteract, 1)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Full-width track under the fill.
        Box(
            Modifier
                .fillMaxWidth()
                .height(if (focused.value) 8.dp else 4.dp)
                .background(colors.muted.copy(alpha = 0.4f), CircleShape),
        )
        // fillMaxWidth(fraction) makes the fill's width equal to the played share; for 0.25 it
        // covers a quarter of the bar.
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .height(if (focused.value) 8.dp else 4.dp)
                .background(Accent, CircleShape),
        )
    }
}

/**
 * Shows a timing offset in seconds with a sign, with buttons that call onEarlier or onLater. The
 * callers decide the step size.
 */
@Composable
fun offsetControl(
    offsetMs: Long,
    onEarlier: () -> Unit,
    onLater: () -> Unit,
) {
    // For example, 1500 ms gives 1.5.
    val sec = offsetMs / 1000.0
    // Locale.ROOT keeps the decimal point a period in every locale. The sign is always shown, so
    // 1500 gives "+1.5 s" and 0 gives "+0.0 s".
    val label = String.format(Locale.ROOT, "%+.1f s", sec)
    AppText(stringResource(R.string.f_timing) + " " + label, textStyle(15.sp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        textButton(stringResource(R.string.f_earlier), false, onClick = onEarlier)
        textButton(stringResource(R.string.f_later), false, onClick = onLater)
    }
}

// The compiled controls bump their hide counters through these: the setter of a counter held by
// `by mutableIntStateOf` (as `interactions++` above).
fun setIntState(state: androidx.compose.runtime.MutableIntState, value: Int) {
    // Writes straight to intValue, so any composition or effect that reads the state sees the new
    // count, the same as the delegated setter.
    state.intValue = value
}

/**
 * Forwards to setIntState unchanged.
 */
fun updateCounter(state: androidx.compose.runtime.MutableIntState, value: Int) = setIntState(state, value)
