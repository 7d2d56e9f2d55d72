/*
 * Renders the action row of a title's detail screen, or, for index 0, hands its held values to
 * genrePicker. For any other index the five constructor values are cast to the feed store, title,
 * palette, navigator and screen size, and the call's arguments supply the row scope, composer and
 * change flags. A play button appears only when playTarget finds something to play. A watchlist
 * toggle follows, then a together button under the same condition, then a share button. Watch
 * progress and the watchlist flag come from a title state found through the navigator in the
 * composition, not the constructor's navigator, and each click handler and the progress effect is
 * rebuilt only when a check on one of its inputs comes back true.
 */
package app.feed

import actions.PlaybackAction
import actions.ShareTitleAction
// The detail's progress effect is CoroutineTask2's kind 6: the title state's position as a long toast.
import app.ui.CoroutineTask2 as ProgressEffect
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.o1_2
import b0.q1_2
import b0.u1_2
import icons.AppIcons
import format.TimeFormat
import navigation.Navigation
import navigation.Navigator
import playback.PlaybackTarget
import semantics.SemanticsBlock
import state.DiscoverFilter
import state.FeedStore
import state.FilterCategory
import state.FilterController
import state.WatchProgress
import theme.Palette
import app.ui.theme.ScreenSize
import theme.TextStyles
import tv.dorvonor.core.net.Episode
import tv.dorvonor.core.net.MediaFeed
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.Title
import tv.dorvonor.mobile.R
import flow.state.h1_2
import flow.state.k2_2
import ui.TitleAction

/**
 * The five untyped slots mean different things per index: for index 0 they go straight to
 * genrePicker, otherwise they must be exactly FeedStore, Title, Palette, Navigator and ScreenSize
 * or the casts throw.
 */
class DetailScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val index: Int
) : j9.f_2 {

    /**
     * o is the row scope, o2 the composer and o3 the caller's change flags; index 0 never reads o,
     * and every path returns Unit.
     */
    override fun a(o: Any?, o2: Any?, o3: Any?): Any? {
        when (index) {
            0 -> genrePicker(first, second, third, fourth, fifth, o2, o3)
            else -> {
                val feedStore = first as FeedStore
                val title = second as Title
                val colors = third as Palette
                val navigator = fourth as Navigator
                val screenSize = fifth as ScreenSize
                val flowRowScope = o as b0.q0_2
                val composer = o2 as u0.e0_2
                val changed = o3 as Int
                // When bits 1–2 of changed are clear, the composer's check on flowRowScope adds 4
                // if it reports a change and 2 if not; for example, changed 0 plus a reported
                // change gives dirty 4.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(flowRowScope)) 4 else 2) else changed
                // The second argument is false only when dirty masked by 0x13 equals 18, for
                // example dirty 0x12; dirty 4 masks to 0 and gives true. When the check fails, the
                // whole row is skipped and composer.V() runs.
                if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                    // A null target drops both the play button and the together button further
                    // down.
                    val target = playTarget(feedStore, title)
                    if (target != null) {
                        val season = target.season
                        composer.a0(-172775672)
                        val label: String
                        // With a season, the next-episode string gets season and episode as text,
                        // so season 2, episode 5 passes "2" and "5"; without one, the plain play
                        // string is used.
                        if (season != null) {
                            composer.a0(-1252498598)
                            label = q4.g_2.Y(R.string.dorvonor_ui_detail_next,
                                arrayOf<Any?>(season.toString(), target.episode.toString()), composer)
                            composer.p(false)
                        } else {
                            composer.a0(-1252494939)
                            label = q4.g_2.X(R.string.dorvonor_ui_detail_play, composer)
                            composer.p(false)
                        }
                        val sized = u1_2.d(k1.l_2.b, 56f)
                        val borderWidth = 3f
                        val borderColor = r1.u_2.b(colors.accent, 0.85f)
                        // borderWidth and cornerRadius are each used twice in the chain below, so
                        // changing one value here keeps both uses matched.
                        val cornerRadius = 40f
                        val background = v.n_2.f(
                            o1.h_2.b(b0.c_2.t(v.n_2.h(sized, borderWidth, borderColor, h0.e_2.a(cornerRadius)), borderWidth), h0.e_2.a(cornerRadius)),
                            colors.surface, r1.a0_2.b)
                        val changedLabel = composer.f(label)
                        var semanticsBlock = composer.P()
                        // The labelled semantics block is rebuilt only when the label check is
                        // true or the stored value is the u0.j_2.a marker; otherwise the stored
                        // block is reused.
                        if (changedLabel || semanticsBlock === u0.j_2.a) {
                            semanticsBlock = SemanticsBlock(label, 7)
                            composer.l0(semanticsBlock)
                        }
                        val withSemantics = s2.p_2.a(background, false, semanticsBlock as j9.c_2)
                        // PlaybackAction kind 1 is the play click; kind 2 further down takes the
                        // same navigator and target, so both rebuild when either of them changes.
                        val changedPlay = composer.h(navigator) or composer.h(target)
                        var onPlay = composer.P()
                        if (changedPlay || onPlay === u0.j_2.a) {
                            onPlay = PlaybackAction(navigator, target, 1)
                            composer.l0(onPlay)
                        }
                        // The label goes in again alongside the click handler, and the next value
                        // is 22 on compact screens and 28 otherwise.
                        val rowModifier = b0.c_2.v(y0.a_2.u0(withSemantics, label, 0, 0.0f, false, onPlay as j9.a_2, composer, 14),
                            if (screenSize.isCompact) 22f else 28f, 0.0f, 2)
                        val verticalAlignment = k1.b_2.s
                        // Children are spaced 10 apart; the block below hands measurePolicy,
                        // localMap, the key hash and the materialized modifier to the composer in
                        // that order, before the icon and text.
                        val measurePolicy: q1_2 = o1_2.a(b0.j_2.h(10f), verticalAlignment, composer, 54)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap: h1_2 = composer.l()
                        val materialized = k1.a_2.c(rowModifier, composer)
                        val factory = k2.g_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        u0.p_2.B(k2.g_2.f, measurePolicy, composer)
                        u0.p_2.B(k2.g_2.e, localMap, composer)
                        u0.p_2.B(k2.g_2.g, compositeKeyHash, composer)
                        u0.p_2.x(composer, k2.g_2.h)
                        u0.p_2.B(k2.g_2.d, materialized, composer)
                        val white = r1.u_2.c
                        // The icon and the label text take the same color value, so changing one
                        // alone would mismatch them.
                        y0.a_2.e(AppIcons.Play, 18f, white, null, composer, 432, 8)
                        y0.a_2.p(label, TextStyles.style(y0.a_2.h0(16), z2.s_2.o, white, y0.a_2.h0(20)), null, 0L, 1, 0,
                            composer, 24576, 44)
                        // These two closes pair with composer.e0 and the earlier
                        // composer.a0(-172775672).
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // Without a target, this branch emits nothing between its a0 and p calls.
                        composer.a0(-171943446)
                        composer.p(false)
                    }
                    val type = title.item.type
                    val id = title.item.id
                    // The state is keyed by the item's type and id and found through the
                    // composition's LocalNavigator, not the navigator field.
                    val titleState = u6.e_2.P(composer.j(Navigation.LocalNavigator) as Navigator).stateFor(MediaRef(type, id, ""))
                    val localContext: k2_2 = AndroidCompositionLocals_androidKt.b
                    val context = composer.j(localContext) as Context
                    // A missing progress value leaves positionText null, and that null is one of
                    // the inputs the effect below is checked against.
                    val progress = titleState.progress.value as WatchProgress?
                    val positionText: String?
                    if (progress == null) {
                        composer.a0(1919739993)
                        composer.p(false)
                        positionText = null
                    } else {
                        composer.a0(1919739994)
                        positionText = TimeFormat.format(progress.position, composer)
                        composer.p(false)
                    }
                    val revision = titleState.revision.intValue
                    // The effect is rebuilt when titleState, positionText or context reports a
                    // change; revision is passed with it to u0.p_2.f as a separate value.
                    val changedEffect = composer.h(titleState) or composer.f(positionText) or composer.h(context)
                    var effect = composer.P()
                    if (changedEffect || effect === u0.j_2.a) {
                        effect = ProgressEffect(titleState, positionText, context, null, 6)
                        composer.l0(effect)
                    }
                    u0.p_2.f(effect as j9.e_2, revision, composer)
                    // A null watchlist flag counts as false, which gives the Add icon and the add
                    // label.
                    val inWatchlist = (titleState.inWatchlist.value as Boolean?) == true
                    val watchlistIcon = if (inWatchlist) AppIcons.Check else AppIcons.Add
                    val watchlistLabel = q4.g_2.X(if (inWatchlist) R.string.dorvonor_ui_detail_remove else R.string.dorvonor_ui_detail_add, composer)
                    val buttonSize = 48f
                    val changedWatchlist = composer.h(navigator) or composer.h(title)
                    var onToggle = composer.P()
                    if (changedWatchlist || onToggle === u0.j_2.a) {
                        // TitleAction 21 uses the constructor's navigator and title, and
                        // inWatchlist is passed beside it as the button's selected value.
                        onToggle = TitleAction(21, navigator, title)
                        composer.l0(onToggle)
                    }
                    y0.a_2.a(watchlistIcon, watchlistLabel, null, buttonSize, inWatchlist, onToggle as j9.a_2, composer, 3072, 4)
                    // The together button shares the play button's null check on target.
                    if (target != null) {
                        composer.a0(-1252455477)
                        val groupIcon = AppIcons.Group
                        val togetherLabel = q4.g_2.X(R.string.dorvonor_ui_detail_together, composer)
                        val changedTogether = composer.h(navigator) or composer.h(target)
                        var onTogether = composer.P()
                        if (changedTogether || onTogether === u0.j_2.a) {
                            onTogether = PlaybackAction(navigator, target, 2)
                            composer.l0(onTogether)
                        }
                        y0.a_2.a(groupIcon, togetherLabel, null, buttonSize, false, onTogether as j9.a_2, composer, 3072, 20)
                    } else {
                        composer.a0(-171272854)
                    }
                    // This single close pairs with whichever a0 call the branch above made.
                    composer.p(false)
                    val shareContext = composer.j(localContext) as Context
                    // The share title is formatted from the item's name, and a new name makes the
                    // shareTitle check below true.
                    val shareTitle = q4.g_2.Y(R.string.dorvonor_entry_share_title, arrayOf<Any?>(title.item.name), composer)
                    val shareIcon = AppIcons.Share
                    val shareLabel = q4.g_2.X(R.string.dorvonor_ui_detail_share, composer)
                    // scopeChanged reads the scope bits in dirty: 4 (the scope check reported a
                    // change) gives true, while 2 gives false.
                    val scopeChanged = (dirty and 0xe) == 4
                    val changedShare = composer.h(shareContext) or scopeChanged or composer.h(title) or composer.f(shareTitle)
                    var onShare = composer.P()
                    if (changedShare || onShare === u0.j_2.a) {
                        // ShareTitleAction also holds flowRowScope, so a changed scope must
                        // rebuild it, and scopeChanged covers that.
                        onShare = ShareTitleAction(flowRowScope, shareContext, title, shareTitle)
                        composer.l0(onShare)
                    }
                    y0.a_2.a(shareIcon, shareLabel, null, buttonSize, false, onShare as j9.a_2, composer, 3072, 20)
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }
}
