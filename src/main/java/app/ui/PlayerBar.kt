/*
 * Draws the player's icon bar by driving the Composer directly. A play or pause button comes
 * first, then one panel row with back ten, forward ten and mute, then a second panel row with the
 * sheet openers, next, room or details, audio, subtitles, picture in picture and fullscreen. Host
 * actions are kept in remembered slots and rebuilt when ctx changes (mute also when target
 * changes), while sheet openers are made once. Each optional button sits in a replace group whose
 * empty branch opens a group with another key, so the slots that follow keep their places. Each
 * row is opened with startReusableNode, given its policy, locals, key hash, deferred command and
 * modifier in that order, and closed with end(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import app.avatar.Icons
import app.text3.Strings
import flow.state.Composables
import flow.state.Composer
import flow.state.ComposerKt
import theme.AppColors
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerPhase
import tv.dorvonor.core.play.PlayerUi
import tv.dorvonor.mobile.R
import ui.base.BaseModifiers
import ui.layout.Arrangements
import ui.layout.RowPolicies
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.Modifiers
import ui.node.NodeOps
import ui.shape.Shapes

// ScreenLambda's kind 0, the player's icon bar, which the player screen draws under its progress bar.

/** The bar's play and seek buttons (PlaybackControlAction), mute and timing (PlayerTrackAction) and sheet openers (MenuSelectAction). */
typealias HostStateAction = PlaybackControlAction
/**
 * HostUiAction is built with the host and the player UI object. HostStateAction is built with the
 * host, hideTimer and an index.
 */
typealias HostUiAction = PlayerTrackAction
/**
 * SheetOpener takes openSheet and an index: 0 episodes, 1 quality, 2 details, 3 audio and 4
 * subtitles, as used below.
 */
typealias SheetOpener = MenuSelectAction

/** The bar: play or pause, back and forward 10 s and mute; then the sheets (episodes, quality, details, audio, subtitles), next and the window. */
fun playerIconBar(target: PlayerUi, ctx: PlayerHost, hideTimer: u0.a1_2, openSheet: j9.c_2, composer: Composer, t: Int): Any? {
    val modifier = EmptyModifier.instance
    val empty = ComposerKt.empty

    // t carries the caller's flags. With t at 16 (bit 0x10 set, bit 1 clear), the composer may
    // skip the bar; with t at 0 or any odd t, the bar is drawn.
    if (composer.shouldExecute(t and 1, (t and 0x11) != 16)) {
        val phase = target.phase
        val playing = PlayerPhase.PLAYING
        // Only PLAYING shows the pause icon and label. Every other phase shows play.
        val icon = if (phase == playing) Icons.playerPauseIcon else Icons.playerPlayIcon
        val label = Strings.stringResource(if (target.phase == playing) R.string.f_pause else R.string.f_play, composer)
        val playChanged = composer.changedInstance(ctx)
        // Each rememberedValue call reads the next slot in order, so the remember calls below must
        // run in the same sequence on every pass to get their own slots back. That is why the
        // conditional buttons use groups.
        var onPlay = composer.rememberedValue()
        // Rebuilt when the ctx instance changes. hideTimer is not part of the check,
        // so a new hideTimer alone keeps the old action.
        if (playChanged || onPlay === empty) {
            // The HostStateAction indexes are 0 for play or pause, 1 for back ten and 2 for
            // forward ten.
            onPlay = HostStateAction(ctx, hideTimer, 0)
            composer.updateRememberedValue(onPlay)
        }
        ActionButtonHelper.playerScreenAction(icon, label, false, null, onPlay as () -> Unit, composer, 0, 8)

        // seek and mute group
        val panel = AppColors.panel
        val shape = Shapes.rounded
        val seekOuter = BaseModifiers.background(modifier, panel, shape)
        val start = Arrangements.start
        val rowAlign = Alignments.rowAlign
        val seekPolicy = RowPolicies.rowPolicy(start, rowAlign, composer, 0)
        val seekHash = composer.compoundKeyHash.hashCode()
        val seekLocals = composer.currentCompositionLocalMap()
        val seekModifier = Modifiers.materialize(seekOuter, composer)
        val create = NodeOps.create
        composer.startReusableNode()
        if (composer.inserting) {
            // The row node is created on the first pass and reused on later ones.
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Composables.set(setMeasurePolicy, seekPolicy, composer)
        val setLocalMap = NodeOps.setLocalMap
        Composables.set(setLocalMap, seekLocals, composer)
        val setKeyHash = NodeOps.setKeyHash
        Composables.set(setKeyHash, seekHash, composer)
        val applyDeferred = NodeOps.applyDeferred
        // The deferred command is applied after the key hash and before the modifier, the same
        // order as in the second row.
        Composables.applyCommand(composer, applyDeferred)
        val setModifier = NodeOps.setModifier
        Composables.set(setModifier, seekModifier, composer)
        val backIcon = Icons.back10Icon
        val backLabel = Strings.stringResource(R.string.f_back_ten, composer)
        val backChanged = composer.changedInstance(ctx)
        var onBack = composer.rememberedValue()
        if (backChanged || onBack === empty) {
            onBack = HostStateAction(ctx, hideTimer, 1)
            composer.updateRememberedValue(onBack)
        }
        ActionButtonHelper.playerScreenAction(backIcon, backLabel, false, null, onBack as () -> Unit, composer, 6, 8)
        val forwardIcon = Icons.forward10Icon
        val forwardLabel = Strings.stringResource(R.string.f_forward_ten, composer)
        val forwardChanged = composer.changedInstance(ctx)
        var onForward = composer.rememberedValue()
        if (forwardChanged || onForward === empty) {
            onForward = HostStateAction(ctx, hideTimer, 2)
            composer.updateRememberedValue(onForward)
        }
        ActionButtonHelper.playerScreenAction(forwardIcon, forwardLabel, false, null, onForward as () -> Unit, composer, 6, 8)
        // The audio icon serves the mute button here and the audio sheet button later.
        val volumeIcon = Icons.audioIcon
        val muteLabel = Strings.stringResource(if (target.muted) R.string.f_unmute else R.string.f_mute, composer)
        // The mute action depends on both the host and the player UI object, so a
        // change to either rebuilds it.
        val muteChanged = composer.changedInstance(ctx) or composer.changedInstance(target)
        var onMute = composer.rememberedValue()
        if (muteChanged || onMute === empty) {
            // This is index 0 of HostUiAction. Its label follows target.muted and reads unmute
            // while muted.
            onMute = HostUiAction(ctx, target, 0)
            composer.updateRememberedValue(onMute)
        }
        ActionButtonHelper.playerScreenAction(volumeIcon, muteLabel, false, null, onMute as () -> Unit, composer, 6, 8)
        // Closes the seek-and-mute row.
        composer.end(true)

        // sheets and window group
        val sheetOuter = BaseModifiers.background(modifier, panel, shape)
        // The second row repeats the first row's node setup with a freshly computed policy, key
        // hash and locals.
        val sheetPolicy = RowPolicies.rowPolicy(start, rowAlign, composer, 0)
        val sheetHash = composer.compoundKeyHash.hashCode()
        val sheetLocals = composer.currentCompositionLocalMap()
        val sheetModifier = Modifiers.materialize(sheetOuter, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        Composables.set(setMeasurePolicy, sheetPolicy, composer)
        Composables.set(setLocalMap, sheetLocals, composer)
        Composables.set(setKeyHash, sheetHash, composer)
        Composables.applyCommand(composer, applyDeferred)
        Composables.set(setModifier, sheetModifier, composer)
        // The episodes button is shown only when there is at least one episode. Its
        // opener is remembered without a key, so it keeps the openSheet from this
        // slot's first composition.
        if (!target.episodes.isEmpty()) {
            // When there are no episodes, the else branch opens a group with another key, so the
            // bar keeps one group here either way and the remembered actions after it stay in
            // place.
            composer.startReplaceGroup(-1079990643)
            val episodesIcon = Icons.episodesIcon
            val episodesLabel = Strings.stringResource(R.string.f_episodes, composer)
            var onEpisodes = composer.rememberedValue()
            if (onEpisodes === empty) {
                onEpisodes = SheetOpener(openSheet, 0)
                composer.updateRememberedValue(onEpisodes)
            }
            ActionButtonHelper.playerScreenAction(episodesIcon, episodesLabel, false, null, onEpisodes as () -> Unit, composer, 24582, 8)
        } else {
            composer.startReplaceGroup(880123576)
        }
        composer.end(false)
        // The next button appears only when there is a next item and no upNext is set.
        if (target.hasNext && target.upNext == null) {
            // The next button is hidden when upNext is set even if hasNext holds: hasNext true
            // with an upNext item shows no next button.
            composer.startReplaceGroup(-1079985363)
            val nextIcon = Icons.chevronRightIcon
            val nextLabel = Strings.stringResource(R.string.f_next, composer)
            val nextChanged = composer.changedInstance(ctx)
            var onNext = composer.rememberedValue()
            if (nextChanged || onNext === empty) {
                // This is a bound reference to ctx.playNext, rebuilt when ctx changes so that a
                // tap reaches the current host.
                onNext = ctx::playNext
                composer.updateRememberedValue(onNext)
            }
            ActionButtonHelper.playerScreenAction(nextIcon, nextLabel, false, null, onNext as () -> Unit, composer, 6, 8)
        } else {
            composer.startReplaceGroup(880287256)
        }
        composer.end(false)
        // The quality button appears only when the list of qualities is not empty.
        if (!target.qualities.isEmpty()) {
            composer.startReplaceGroup(-1079980217)
            // Shows the localised auto label while quality is automatic, otherwise the
            // current tier. Each branch has its own replace group so that both paths
            // leave the same slot shape.
            val qualityValue = if (target.qualityAuto) {
                composer.startReplaceGroup(-1079979287)
                val autoLabel = Strings.stringResource(R.string.f_auto, composer)
                composer.end(false)
                autoLabel
            } else {
                composer.startReplaceGroup(-1079978034)
                composer.end(false)
                target.tier
            }
            val qualityTitle = Strings.stringResource(R.string.f_quality, composer)
            var onQuality = composer.rememberedValue()
            if (onQuality === empty) {
                onQuality = SheetOpener(openSheet, 1)
                composer.updateRememberedValue(onQuality)
            }
            ActionButtonHelper.valueAction(qualityValue, false, null, false, false, qualityTitle, onQuality as () -> Unit, composer, 1572864, 28)
        } else {
            composer.startReplaceGroup(880502520)
        }
        composer.end(false)
        // Inside a room, the member count and the together action take this place.
        // Outside a room, a details button replaces them. Each branch closes its own
        // group.
        if (target.inRoom) {
            composer.startReplaceGroup(-1079973817)
            // The member count becomes the value text; for example, 3 members give the text 3.
            val members = target.roomMembers.toString()
            val togetherLabel = Strings.stringResource(R.string.f_together, composer)
            val togetherChanged = composer.changedInstance(ctx)
            var onTogether = composer.rememberedValue()
            if (togetherChanged || onTogether === empty) {
                // Like the other host references, this one is rebuilt on a new ctx.
                onTogether = ctx::watchTogether
                composer.updateRememberedValue(onTogether)
            }
            ActionButtonHelper.valueAction(members, false, null, false, false, togetherLabel, onTogether as () -> Unit, composer, 0, 28)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1079968761)
            val detailsIcon = Icons.chevronIcon
            val detailsLabel = Strings.stringResource(R.string.f_details, composer)
            var onDetails = composer.rememberedValue()
            if (onDetails === empty) {
                onDetails = SheetOpener(openSheet, 2)
                composer.updateRememberedValue(onDetails)
            }
            ActionButtonHelper.playerScreenAction(detailsIcon, detailsLabel, false, null, onDetails as () -> Unit, composer, 24582, 8)
            composer.end(false)
        }
        // Audio and subtitles are not in groups: they are drawn whenever the bar is.
        val audioLabel = Strings.stringResource(R.string.f_audio, composer)
        var onAudio = composer.rememberedValue()
        if (onAudio === empty) {
            onAudio = SheetOpener(openSheet, 3)
            composer.updateRememberedValue(onAudio)
        }
        ActionButtonHelper.playerScreenAction(volumeIcon, audioLabel, false, null, onAudio as () -> Unit, composer, 24582, 8)
        val subtitlesIcon = Icons.subtitlesIcon
        val subtitlesLabel = Strings.stringResource(R.string.f_subtitles, composer)
        var onSubtitles = composer.rememberedValue()
        if (onSubtitles === empty) {
            onSubtitles = SheetOpener(openSheet, 4)
            composer.updateRememberedValue(onSubtitles)
        }
        ActionButtonHelper.playerScreenAction(subtitlesIcon, subtitlesLabel, false, null, onSubtitles as () -> Unit, composer, 24582, 8)
        // Picture in picture needs canPip, and its button uses the same icon as fullscreen.
        if (target.canPip) {
            composer.startReplaceGroup(-1079956150)
            val pipIcon = Icons.fullscreenIcon
            val pipLabel = Strings.stringResource(R.string.f_pip, composer)
            val pipChanged = composer.changedInstance(ctx)
            var onPip = composer.rememberedValue()
            if (pipChanged || onPip === empty) {
                onPip = ctx::enterPip
                composer.updateRememberedValue(onPip)
            }
            ActionButtonHelper.playerScreenAction(pipIcon, pipLabel, false, null, onPip as () -> Unit, composer, 6, 8)
        } else {
            composer.startReplaceGroup(881189976)
        }
        composer.end(false)
        // Fullscreen is drawn unconditionally but still gets its own replace group, opened here
        // and closed after the button.
        composer.startReplaceGroup(-1079951799)
        val screenIcon = Icons.fullscreenIcon
        // The label flips with target.fullscreen, while the action, ctx::fullscreen, is the same
        // for both states.
        val fullscreenLabel = Strings.stringResource(if (target.fullscreen) R.string.f_exit_fullscreen else R.string.f_fullscreen, composer)
        val fullscreenChanged = composer.changedInstance(ctx)
        var onFullscreen = composer.rememberedValue()
        if (fullscreenChanged || onFullscreen === empty) {
            onFullscreen = ctx::fullscreen
            composer.updateRememberedValue(onFullscreen)
        }
        ActionButtonHelper.playerScreenAction(screenIcon, fullscreenLabel, false, null, onFullscreen as () -> Unit, composer, 390, 8)
        composer.end(false)
        // Closes the sheets-and-window row.
        composer.end(true)
    } else {
        // When the bar is skipped, both rows and all their buttons stay as last drawn, with their
        // remembered actions.
        composer.skipToGroupEnd()
    }
    return Unit
}
