/*
 * Builds the profile-management screens in Compose: a fullscreen picker shown before the app is
 * entered and a management route reached from a running session. Each creates a
 * ProfilePinViewModel and hands it to manageContent, which draws a tinted backdrop, a grid of
 * profileCard tiles and the action buttons, and overlays ProfileManageSheet while a sheet is open.
 * The view model's openSheetKey, notice, draft, profiles and limitMax are the shared state that
 * decides what is drawn, and a card click reports back through m.openManage. parseHexColor turns a
 * stored "#RRGGBB" string into the backdrop tint, and proceedPastPicker decides after profiles
 * load whether the picker can be skipped.
 */
package app.entry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.ProfilePinViewModel
import app.gate.DeviceLinkGate
import app.gate.LocalAppSession
import app.gate.OpenState
import app.icons.LockIcon
import app.media.ProfileImage
import app.net.ApiHolder
import app.ui.BrandLogo
import app.ui.TvIconAsset
import app.ui.TvText
import app.ui.tvFocus
import java.util.regex.Pattern
import theme.ColorConstants
import theme.LocalPalette
import theme.LocalWindowSize
import theme.TvType
import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

/** Fullscreen profile picker; `onDone` advances past it. */
@Composable
fun ProfileSelector(
    api: ApiHolder,
    profiles: List<Profile>,
    onProfiles: (List<Profile>) -> Unit,
    onDone: () -> Unit,
    onSignedOut: () -> Unit,
) {
    // Coroutines launched on this scope are cancelled when ProfileSelector leaves the composition,
    // so work the view model starts on it is tied to this screen.
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the view model is built once; later api or profiles arguments
    // are not passed to it, and updated lists leave only through onProfiles.
    val manageState = remember { ProfilePinViewModel(api, profiles, scope, onProfiles, onSignedOut) }
    // LaunchedEffect keyed on Unit runs once on first composition, not on recomposition.
    LaunchedEffect(Unit) { manageState.loadEntitlements() }
    // Back first leaves an open manage sheet, else it advances.
    BackHandler(enabled = true) {
        // The Done button below repeats this check, so both Done and back first close an open
        // sheet and only then call onDone.
        if (manageState.openSheetKey != null) manageState.dismissSheet() else onDone()
    }
    // A null onSettings hides the Settings button, and onBack is left at its default null, so back
    // inside a sheet falls through to dismissSheet.
    manageContent(
        m = manageState,
        onDone = { if (manageState.openSheetKey != null) manageState.dismissSheet() else onDone() },
        onSettings = null,
    )
}

/** Profile management reached from inside the app session. */
@Composable
fun ProfileManageRoute() {
    val session = LocalAppSession.current
    val scope = rememberCoroutineScope()
    // The view model starts from the session's current api and profiles, writes changes back
    // through session.updateProfiles and signs out through session.signOut.
    val manageState = remember {
        ProfilePinViewModel(
            session.api.current,
            session.profiles,
            scope,
            { session.updateProfiles(it) },
            { session.signOut() },
        )
    }
    // This route refreshes the profile list on entry, whereas the picker loads entitlements.
    LaunchedEffect(Unit) { manageState.refreshProfiles() }
    // A new ActionHandler2 is built and invoked on every click of Done or Settings.
    manageContent(
        m = manageState,
        onDone = { app.ui.ActionHandler2(session, 6).invoke() },
        onSettings = { app.ui.ActionHandler2(session, 3).invoke() },
    )
}

/**
 * Draws the management screen purely from the view model's state, so it recomposes whenever that
 * state changes. While openSheetKey is non-null, the error notice is hidden, back is captured and
 * the sheet is drawn over everything else. When onBack is supplied, it replaces dismissSheet for
 * back presses.
 */
@Composable
fun manageContent(
    m: ProfilePinViewModel,
    onDone: () -> Unit,
    onSettings: (() -> Unit)?,
    onBack: (() -> Unit)? = null,
) {
    val windowSize = LocalWindowSize.current
    val palette = LocalPalette.current
    // The backdrop is tinted by the profile being edited (or the colour picked for a new one).
    val tint = parseHexColor(
        m.activeProfile()?.takeIf { it.lookUpdatedAt > 0L }?.avatarColor
            ?: (if (m.openSheetKey == "new") m.draft.value.avatarColor else null)
    )
    // With no tint, the brand colour is used; that happens when the active profile has
    // lookUpdatedAt of 0 or less and no "new" sheet is open, or when the colour string fails to
    // parse. For example, a "new" sheet with draft colour "#3366CC" tints with 0xFF3366CC.
    val accent = tint ?: palette.brand
    // Each stop mixes the accent only partly into the palette colour, 30% at the start and 14% at
    // 0.42, so the backdrop keeps the palette's look.
    val hero = Brush.linearGradient(
        0f to lerp(palette.surfaceStrong, accent, 0.3f),
        0.42f to lerp(palette.brandDeep, accent, 0.14f),
        1f to palette.brandDeep,
    )
    val glow = Brush.radialGradient(
        0f to accent.copy(alpha = 0.26f),
        0.45f to accent.copy(alpha = 0.08f),
        0.72f to Color.Transparent,
    )
    // This handler is composed only while a sheet is open, so back never reaches it otherwise.
    if (m.openSheetKey != null) {
        BackHandler { if (onBack != null) onBack() else m.dismissSheet() }
    }
    Box(modifier = Modifier.fillMaxSize().background(hero).testTag("a-manage")) {
        // A second full-size layer puts the accent glow over the gradient but under the content.
        Box(Modifier.fillMaxSize().background(glow))
        // On compact windows, the extra 88dp of bottom padding is added on top of the vertical
        // padding.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = if (windowSize.isCompact) 60.dp else 28.dp)
                .padding(bottom = if (windowSize.isCompact) 88.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BrandLogo(
                if (windowSize.isCompact) 34.dp else 52.dp,
                contentDescription = stringResource(R.string.dorvonor_ui_nav_dorvonor_home),
            )
            Spacer(Modifier.height(if (windowSize.isCompact) 18.dp else 24.dp))
            TvText(
                stringResource(R.string.pkga_manage_title),
                style = TvType.style(
                    fontSize = if (windowSize.isCompact) 28.sp else 32.sp,
                    fontWeight = if (windowSize.isCompact) FontWeight.Bold else FontWeight.Medium,
                    lineHeight = if (windowSize.isCompact) 34.sp else 38.sp,
                ),
                modifier = Modifier.semantics { heading() },
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(if (windowSize.isCompact) 8.dp else 13.dp))
            TvText(
                stringResource(R.string.pkga_manage_subtitle),
                style = TvType.style(
                    fontSize = if (windowSize.isCompact) 14.sp else 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = palette.primaryText,
                    lineHeight = if (windowSize.isCompact) 20.sp else 22.sp,
                ),
                textAlign = TextAlign.Center,
            )
            // The notice text is a string resource formatted with the notice's name.
            m.notice.value?.takeIf { m.openSheetKey == null }?.let { n ->
                Spacer(Modifier.height(12.dp))
                TvText(
                    stringResource(n.res, n.name),
                    style = TvType.style(fontSize = 14.sp, color = ColorConstants.Danger, lineHeight = 20.sp),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(if (windowSize.isCompact) 36.dp else 32.dp))
            // A trailing null entry is the "add profile" tile, left out once the limit is reached.
            val entries: List<Profile?> = m.profiles +
                (if (m.limitMax.value != null && m.profiles.size >= m.limitMax.value!!) emptyList() else listOf(null))
            // Compact windows always use two columns; wider ones fit as many 180dp slots as the
            // width allows, minus 40dp, capped at the number of entries.
            var cols = 2
            if (!windowSize.isCompact) {
                // For example, 1000dp gives (1000 - 40) / 180 = 5 columns, but three entries give
                // 3; a 200dp width gives 0, which is raised to 1.
                val fit = ((windowSize.widthDp - 40) / 180).toInt()
                cols = minOf(entries.size, if (fit < 1) 1 else fit)
            }
            // The wide layout's maximum width equals cols cards of 156dp plus 24dp gaps, so three
            // columns give 2 * 24 + 3 * 156 = 516dp.
            Column(
                modifier = Modifier.widthIn(max = if (windowSize.isCompact) 360.dp else ((cols - 1) * 24 + cols * 156).dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // chunked leaves a shorter last row when the entries don't divide evenly by cols.
                entries.chunked(cols).forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            if (windowSize.isCompact) 20.dp else 24.dp,
                            Alignment.CenterHorizontally,
                        ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        row.forEach { profile ->
                            val cardModifier = if (windowSize.isCompact) Modifier.weight(1f) else Modifier.width(156.dp)
                            Box(modifier = cardModifier) {
                                profileCard(
                                    profile = profile,
                                    onClick = { m.openManage(profile) },
                                )
                            }
                        }
                        // The spacer takes up the weight of the missing cards, so a short last row
                        // keeps the same card width; with 2 columns and 1 card, it gets weight 1.
                        if (windowSize.isCompact && row.size < cols) Spacer(Modifier.weight((cols - row.size).toFloat()))
                    }
                }
            }
            val limit = m.limitMax.value
            // This uses the same condition that drops the add tile, so the limit message appears
            // exactly when that tile is missing.
            if (limit != null && m.profiles.size >= limit) {
                Spacer(Modifier.height(16.dp))
                TvText(
                    stringResource(R.string.pkga_profile_limit),
                    style = TvType.style(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xE6808080),
                        lineHeight = 19.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(28.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Button(
                    label = stringResource(R.string.pkga_done),
                    primary = true,
                    onClick = onDone,
                )
                onSettings?.let {
                    Button(label = stringResource(R.string.pkga_settings), onClick = it)
                }
            }
        }
        // The sheet is the last child of the Box, so it is drawn over the whole scrolling column.
        if (m.openSheetKey != null) {
            ProfileManageSheet(m)
        }
    }
}

/**
 * Draws one tappable card: a null profile becomes the "add profile" tile with a drawn plus sign,
 * otherwise the avatar, name, status line and edit link. The whole card is one accessibility node
 * with a single label, and the click goes through tvFocus.
 */
@Composable
fun profileCard(
    profile: Profile?,
    onClick: () -> Unit,
) {
    val windowSize = LocalWindowSize.current
    val palette = LocalPalette.current
    val tileSize = if (windowSize.isCompact) 112.dp else 160.dp
    val avatarSize = if (windowSize.isCompact) 88.dp else 128.dp
    val managementLabel = profile?.let { stringResource(R.string.pkga_edit_named, it.name) }
        ?: stringResource(R.string.dorvonor_entry_add_profile)
    // mergeDescendants gives screen readers the single management label instead of reading each
    // text inside the card.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(8.dp)
            .testTag("a-manage-card")
            .semantics(mergeDescendants = true) { contentDescription = managementLabel }
            .tvFocus(managementLabel, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Avatar tile
        Box(
            modifier = Modifier.size(tileSize)
                .clip(CircleShape)
                .background(if (profile == null) Color(0x0FFFFFFF) else Color.Transparent)
                .border(3.dp, if (profile == null) Color(0x80333333) else Color(0xBF333333), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (profile == null) {
                // Plus sign for the "add profile" tile.
                Box(
                    modifier = Modifier.size(52.dp, 6.dp).clip(CircleShape).background(Color(0xFF808080)),
                )
                Box(
                    modifier = Modifier.size(6.dp, 52.dp).clip(CircleShape).background(Color(0xFF808080)),
                )
            } else {
                ProfileImage(profile, profile.name, avatarSize, null)
                // The lock badge sits in the top-end corner over the avatar only for profiles with
                // a PIN.
                if (profile.pinEnabled) {
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd)
                            .padding(6.dp)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color(0xC70B0B0C))
                            .border(1.dp, Color(0x47FFFFFF), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        TvIconAsset(LockIcon, 16.dp, Color.White)
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        val resolvedName = profile?.name ?: stringResource(R.string.dorvonor_entry_add_profile)
        TvText(
            resolvedName,
            style = TvType.style(
                fontSize = 16.sp,
                fontWeight = if (profile == null) FontWeight.Medium else FontWeight.SemiBold,
                color = if (profile == null) Color(0xFF808080) else palette.primaryText,
                lineHeight = 22.sp,
            ),
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
        if (profile != null) {
            // The status line joins "main" and "PIN required" with a middle dot; when neither
            // applies it is empty, and the 18dp minimum height keeps cards level with their
            // neighbours.
            val mainLabel = if (profile.isDefault) stringResource(R.string.pkga_profile_main) else null
            val pinLabel = if (profile.pinEnabled) stringResource(tv.dorvonor.core.R.string.dorvonor_pin_required) else null
            TvText(
                listOfNotNull(mainLabel, pinLabel).joinToString(" \u00b7 "),
                style = TvType.style(fontSize = 13.sp, color = Color(0x9EFFFFFF), lineHeight = 18.sp),
                modifier = Modifier.heightIn(min = 18.dp).padding(top = 4.dp),
                textAlign = TextAlign.Center,
            )
            TvText(
                stringResource(R.string.dorvonor_entry_edit),
                style = TvType.style(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xCCFFFFFF),
                    lineHeight = 18.sp,
                ).copy(textDecoration = TextDecoration.Underline),
                modifier = Modifier.padding(top = 6.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Accepts only "#" followed by exactly six hex digits; a null string, three-digit forms or
 * eight-digit forms with alpha return null. For example, "#3366CC" parses to 0x3366CC, and OR-ing
 * in 0xFF000000 gives 0xFF3366CC.
 */
fun parseHexColor(s: String?): Color? {
    val sh = s ?: return null
    if (!Pattern.compile("^#[0-9a-fA-F]{6}$").matcher(sh).matches()) return null
    // "#RRGGBB" is made fully opaque.
    return Color(sh.substring(1).toLong(16) or 0xFF000000L)
}

/** An option chip of the profile editor, in compiled form (TextContent's mode 1): the app's chip. */
fun optionChip(text: String, modifier: Modifier?, enabled: Boolean, selected: Boolean, expanded: Boolean, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    widgets.chip(text, modifier, enabled, selected, expanded, onClick, composer, changed, mask)

/** TaskLambda kind 9, after the profiles load: a lone profile without a PIN goes on, else the picker. */
fun proceedPastPicker(picker: OpenState, model: DeviceLinkGate, proceed: () -> Any?) {
        // Continues straight on only when there is at most one profile and the picker's profile
        // has no PIN; otherwise it asks the model to refresh, so the picker is shown.
        if (picker.list.size <= 1 && !picker.profile.pinEnabled) {
          proceed()
        } else {
          model.refresh()
        }
}
