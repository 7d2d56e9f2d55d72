/*
 * Builds the Jetpack Compose UI for two screens and the small pieces they share. meScreen gets a
 * model holder from app.models under a remembered key, refreshes it on each refresher tick, and
 * stacks meHeader, a sync note, friendsSection and a rail of suggestions inside one scrolling
 * column. libraryScreen gets its own holder the same way and shows either a loading view or a lazy
 * poster grid. Filter chips in that grid record their root bounds in chipBounds, and
 * model.selected decides whether a dropdown opens below the matching chip. The same value also
 * decides whether the back press is intercepted. The rest of the functions are shared rows,
 * headers, cards, chips, menus and a spinner, which draw from the theme locals and hold no state
 * beyond what they remember.
 */
@file:JvmName("SocialScreens")

package app.settings

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.ui.ComposeBlock
import app.ui.CoroutineTask
import flow.grid.GridScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import icons.AppIcons
import app.avatar.AvatarCatalog
import images.ImageKind
import images.RemoteImage
import insets.bottomInset
import model.Clock
import app.browse.FriendsViewModel
import app.ui.ActionHandler2
import app.browse.FilterOption as KeyedValue
import model.LibraryEntry
import model.LibraryLabels
import app.browse.LibrarySort
import model.LibraryState
import model.RailState
import model.elapsedBetween
import app.browse.BrowseHelper
import app.browse.buildFilterOptions
import model.refresherFor
import nav.LocalApp
import theme.Colors
import theme.Fonts
import theme.LocalLowEnd
import theme.LocalMetrics
import theme.LocalPalette
import theme.MinTouchHeight
import theme.ThemeMode
import tv.dorvonor.core.net.PresenceKind
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.core.net.joinableRoom
import tv.dorvonor.core.net.presenceKind
import tv.dorvonor.core.net.sortFriends
import tv.dorvonor.mobile.R
import widgets.AppIcon
import widgets.AppText
import widgets.highlight
import widgets.pressable
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/*
 * The Me screen (profile, friends, invites, search) and the Library screen,
 * with the small building blocks they share.
 */

/** Outline glyph shown above the empty library text. */
@Composable
fun emptyGlyph(size: Float) {
  // The stroke colour depends on the theme: ROOM mode gets one shade and every other mode gets the
  // other.
  val color = ComposeColor(if (LocalPalette.current.mode == ThemeMode.ROOM) 0xFF8F7B80 else 0xFF857A7D)
  Canvas(Modifier.size(size.dp)) {
    // Corner radius and stroke width are turned from dp into pixels inside the draw scope, so the
    // outline keeps its proportions on every screen density. Only the outline is drawn, with no
    // fill.
    drawRoundRect(color = color, cornerRadius = CornerRadius(6.dp.toPx()), style = Stroke(width = 2.dp.toPx()))
  }
}

/** Edit profile and switch profile buttons. */
@Composable
fun friendsSection(vm: FriendsViewModel) {
  // Lays out the search field and button first, then the search results if a search has run. While
  // friends are not loaded it shows only a loading or failure line and returns. Once they are
  // loaded it shows standing invites, incoming requests, the sorted friend list, sent requests and
  // finally the share toggle.
  val metrics = LocalMetrics.current
  sectionHeader(stringResource(R.string.dorvonor_ui_me_friends))
  Column(Modifier.widthIn(max = 640.dp)) {
    AppText(
      stringResource(R.string.dorvonor_ui_me_find),
      style = Fonts.style(14.sp, color = TextDim, lineHeight = 1.3.em),
      modifier = Modifier.padding(bottom = 8.dp)
    )
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
      // Input is capped at 64 characters. The IME search action and the Search button both call
      // vm.search(true), so the two paths behave the same.
      InputField(
        label = null,
        value = vm.searchText,
        onValueChange = { vm.onSearchTextChange(it) },
        modifier = Modifier.weight(1f),
        placeholder = stringResource(R.string.dorvonor_ui_me_username),
        maxLength = 64,
        imeAction = ImeAction.Search,
        singleLine = true,
        onImeAction = { vm.search(true) }
      )
      AppButton(
        stringResource(R.string.d_me_search),
        kind = ButtonKind.PRIMARY,
        small = metrics.compact,
        onClick = { vm.search(true) }
      )
    }
  }
  Spacer(Modifier.height(8.dp))

  // Reading these into locals lets Kotlin smart-cast them to non-null below. The model properties
  // themselves cannot be smart-cast.
  val friends = vm.friends
  val found = vm.searchResult
  // A null result means no search results are shown at all. An empty list still draws the header
  // and then the no-one message, which is filled in with vm.searchHint.
  if (found != null) {
    listHeader(stringResource(R.string.d_me_search_results))
    if (found.isEmpty()) {
      bodyText(stringResource(R.string.dorvonor_entry_me_no_one, vm.searchHint))
    }
    // These sets come from the loaded friends lists and are used to pick each result's action.
    // They are empty while friends is still null.
    val friendIds = friends?.friends.orEmpty().map { it.userId }.toSet()
    val sentIds = friends?.outgoing.orEmpty().map { it.who.userId }.toSet()
    // Incoming requests by sender, so a result can be accepted in place.
    val incomingIds = friends?.incoming.orEmpty().associate { it.who.userId to it.id }
    // Result rows pass ONLINE with showsPresence set. In personRow that means a result row is
    // never dimmed and its dot is always TextDim.
    for (u in found) {
      personRow(
        tag = "result:${u.userId}",
        who = u,
        subtitle = "@${u.handle}",
        presence = PresenceKind.ONLINE,
        showsPresence = true
      ) {
        // The result's action (FriendActionContent): friends, request sent, accept, or add.
        FriendActionContent(friendIds, u, sentIds, LinkedHashMap<String, Any>(incomingIds), metrics, vm).a(null, u0.e0_2.of(currentComposer), 1)
      }
    }
  }

  // Search results above still render in this state. The return skips invites, requests, friends
  // and the share toggle until friends has loaded.
  if (friends == null) {
    if (vm.loadFailed) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        bodyText(stringResource(R.string.dorvonor_entry_me_friends_failed), Modifier.weight(1f, fill = false))
        actionButton(stringResource(R.string.dorvonor_entry_try_again)) { LaunchAction(vm, 0).invoke() }
      }
    } else {
      bodyText(stringResource(R.string.dorvonor_entry_me_loading_friends))
    }
    return
  }

  // Only invites that haven't expired yet.
  val now = Clock.now()
  // The test is strict, so an invite that expires exactly at now is dropped. The same now is
  // reused below for request ages, so every row in one composition is measured against one
  // instant.
  val standing = vm.invites.value.filter { it.expiresAt > now }
  if (standing.isNotEmpty()) {
    listHeader(stringResource(R.string.d_me_watch_together))
    for (invite in standing) {
      // Invite rows set showsAvatar, which gives the dot AccentColor and keeps the row from being
      // dimmed whatever presence is passed.
      personRow(
        tag = "invite:${invite.id}",
        who = invite.from,
        subtitle = stringResource(R.string.d_me_invited_you),
        presence = PresenceKind.ONLINE,
        showsAvatar = true
      ) {
        AppButton(
          stringResource(R.string.d_me_join),
          kind = ButtonKind.PRIMARY,
          small = metrics.compact,
          onClick = { vm.joinInvite(invite) }
        )
      }
    }
  }

  if (friends.incoming.isNotEmpty()) {
    listHeader(stringResource(R.string.dorvonor_entry_me_requests))
    // The subtitle joins the handle with agoText of the time since createdAt, measured against the
    // shared now.
    for (req in friends.incoming) {
      personRow(
        tag = "incoming:${req.id}",
        who = req.who,
        subtitle = "@${req.who.handle} · ${agoText(elapsedBetween(req.createdAt, now))}",
        presence = PresenceKind.ONLINE,
        showsPresence = true
      ) {
        // Accept and Decline act on the request id, not on the sender's user id.
        AppButton(
          stringResource(R.string.d_me_accept),
          kind = ButtonKind.PRIMARY,
          small = metrics.compact,
          onClick = { vm.acceptRequest(req.id) }
        )
        AppButton(stringResource(R.string.d_me_decline), small = metrics.compact, onClick = { vm.declineRequest(req.id) })
      }
    }
  }

  // Reads vm.friends again instead of the smart-cast local. sortFriends receives the presence map,
  // so the order is whatever it derives from both. The header count is the sorted list's size, and
  // listHeader hides it when it is zero.
  val sorted = vm.friends?.let { sortFriends(it.friends, vm.presence.value) }.orEmpty()
  listHeader(stringResource(R.string.dorvonor_ui_me_your_friends), sorted.size)
  if (sorted.isEmpty()) {
    bodyText(stringResource(R.string.dorvonor_ui_me_no_friends))
  }
  for (u in sorted) {
    // A friend missing from the presence map gets a null presence. presenceKind decides the kind
    // from it, and a missing room id or title becomes an empty string in the status text.
    val presence = vm.presence.value[u.userId]
    val kind = presenceKind(presence)
    val roomId = presence?.roomId
    val title = presence?.title
    // Used as an expression, this when has to cover every PresenceKind, so a new kind will not
    // compile until it gets a status string here.
    val status = when (kind) {
      PresenceKind.OFFLINE -> stringResource(R.string.d_me_offline)
      PresenceKind.ONLINE -> stringResource(R.string.d_me_online)
      PresenceKind.IN_ROOM -> stringResource(R.string.d_me_in_room, roomId ?: "")
      PresenceKind.WATCHING -> stringResource(R.string.d_me_watching, title ?: "")
    }
    // The Join button appears only when joinableRoom returns a room for this friend's presence.
    val room = joinableRoom(presence)
    // vm.removing holds one key in the form "remove:<userId>". Only the row whose id matches shows
    // the confirm label, so at most one friend row is in that state at a time.
    val removing = vm.removing.value == "remove:" + u.userId
    // Friend rows pass neither showsPresence nor showsAvatar. An OFFLINE friend's row is therefore
    // dimmed, and any other kind gets the coloured dot.
    personRow(
      tag = "friend:${u.userId}",
      who = u,
      subtitle = "@${u.handle} · $status",
      presence = kind
    ) {
      if (room != null) {
        AppButton(
          stringResource(R.string.d_me_join),
          kind = ButtonKind.PRIMARY,
          small = metrics.compact,
          onClick = { vm.joinRoom(room) }
        )
      }
      AppButton(
        stringResource(if (removing) R.string.d_me_confirm_remove else R.string.d_me_remove),
        small = metrics.compact,
        onClick = { vm.removeFriend(u.userId) }
      )
    }
  }

  // Sent requests show the same age format as incoming ones, wrapped in the sent-ago string, and
  // offer only Cancel, which is keyed by the request id.
  if (friends.outgoing.isNotEmpty()) {
    listHeader(stringResource(R.string.dorvonor_entry_me_sent_requests))
    for (req in friends.outgoing) {
      personRow(
        tag = "outgoing:${req.id}",
        who = req.who,
        subtitle = "@${req.who.handle} · ${stringResource(R.string.d_me_sent_ago, agoText(elapsedBetween(req.createdAt, now)))}",
        presence = PresenceKind.ONLINE,
        showsPresence = true
      ) {
        AppButton(stringResource(R.string.d_me_cancel), small = metrics.compact, onClick = { vm.cancelRequest(req.id) })
      }
    }
  }

  val me = vm.me
  // The share toggle appears only after the user's own profile is loaded.
  if (me != null) {
    Column(Modifier.padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
      val share = stringResource(R.string.dorvonor_ui_me_share)
      // The whole row and the switch both call togglePrivateMode. The row has a Switch role and a
      // 48dp minimum height as its touch target.
      Row(
        Modifier.heightIn(min = 48.dp).pressable(label = share, role = Role.Switch, onClick = { vm.togglePrivateMode() }),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The switch is inverted against the model: it shows checked when privateMode is false,
        // because sharing means not private.
        AppSwitch(checked = !me.privateMode, label = share, inRow = true, onToggle = { vm.togglePrivateMode() })
        AppText(share, style = Fonts.style(16.sp, lineHeight = 1.3.em))
      }
      // The hint is chosen by the same inverted flag, so it always matches what the switch shows.
      bodyText(stringResource(if (!me.privateMode) R.string.dorvonor_ui_me_share_hint else R.string.d_me_share_off_hint))
    }
  }
}

@Composable
fun sectionHeader(title: String, count: Int? = null) {
  // Merging descendants into one heading node lets a screen reader read the title and count
  // together. The count is drawn only when it is positive, so null and 0 both hide it, while 3
  // renders as " 3".
  Row(
    modifier = Modifier.padding(bottom = 12.dp).semantics(mergeDescendants = true) { heading() },
    verticalAlignment = Alignment.Bottom
  ) {
    AppText(title, style = Fonts.style(22.sp, FontWeight.Bold, lineHeight = 1.25.em))
    if (count != null && count > 0) {
      AppText(
        " $count",
        style = Fonts.style(14.sp, FontWeight.SemiBold, TextDim, 1.8.em),
        modifier = Modifier.padding(start = 6.dp)
      )
    }
  }
}

@Composable
fun listHeader(title: String, count: Int? = null) {
  // Same rules as sectionHeader, but with a smaller title and 20dp of top padding to separate
  // consecutive groups in a list.
  Row(
    modifier = Modifier.padding(top = 20.dp, bottom = 8.dp).semantics(mergeDescendants = true) { heading() },
    verticalAlignment = Alignment.Bottom
  ) {
    AppText(title, style = Fonts.style(16.sp, FontWeight.Bold, SectionText, 1.3.em))
    if (count != null && count > 0) {
      AppText(
        " $count",
        style = Fonts.style(14.sp, FontWeight.SemiBold, TextDim, 1.4.em),
        modifier = Modifier.padding(start = 6.dp)
      )
    }
  }
}

/** Edit profile and switch profile buttons. */
@Composable
fun accountActions() {
  // Emits two buttons with no container of its own. The caller's Row lays them out, and meHeader
  // places it in one of two spots depending on metrics.compact.
  val app = LocalApp.current
  AppButton(stringResource(R.string.dorvonor_ui_me_edit), kind = ButtonKind.PRIMARY, onClick = { app.openProfileEditor() })
  AppButton(stringResource(R.string.dorvonor_ui_me_switch), onClick = { app.switchProfile() })
}

@Composable
fun watchedCard(item: LibraryEntry, watched: Boolean, onClick: () -> Unit) {
  val metrics = LocalMetrics.current
  val shape = RoundedCornerShape(9.dp)
  val watchedLabel = stringResource(R.string.d_watched)
  // The merged semantics node adds a watched state description only to watched items. The
  // pressable label is the item name.
  Column(
    Modifier
      .fillMaxWidth()
      .testTag("d-card")
      .semantics(mergeDescendants = true) { if (watched) stateDescription = watchedLabel }
      .pressable(label = item.name, pressedScale = 0.98f, onClick = onClick)
  ) {
    // A 2:3 poster box. The poster path can be null at any step of item.title?.item?.poster, and
    // RemoteImage receives a solid placeholder colour.
    Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(shape)) {
      RemoteImage(
        item.title?.item?.poster,
        ImageKind.POSTER,
        Modifier.matchParentSize(),
        item.name,
        placeholder = ComposeColor(0xFF1E1E21)
      )
      // The check badge sits in the top-end corner and is drawn only for watched items.
      if (watched) {
        Box(
          Modifier
            .align(Alignment.TopEnd)
            .padding(6.dp)
            .size(22.dp)
            .shadow(8.dp, CircleShape)
            .clip(CircleShape)
            .background(Colors.badge),
          contentAlignment = Alignment.Center
        ) {
          AppIcon(AppIcons.Check, 14.dp, ComposeColor.White)
        }
      }
    }
    // The minimum height reserves about two lines (2 × 12sp × 1.3 ≈ 31 at the default font scale).
    // Cards with one-line names then keep their text block as tall as those with two lines.
    AppText(
      item.name,
      style = Fonts.style(12.sp, FontWeight.SemiBold, lineHeight = 1.3.em),
      modifier = Modifier.padding(top = if (metrics.compact) 5.dp else 7.dp).heightIn(min = 31.dp),
      maxLines = 2
    )
  }
}

@Composable
fun emptyState() {
  // Centres the glyph, the title and a hint whose width is capped at 300dp, inside generous
  // padding.
  Column(
    Modifier.fillMaxWidth().testTag("d-empty").padding(horizontal = 24.dp, vertical = 44.dp),
    verticalArrangement = Arrangement.spacedBy(6.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    emptyGlyph(40f)
    AppText(
      stringResource(R.string.dorvonor_ui_library_empty),
      style = Fonts.style(15.2.sp, FontWeight.SemiBold, lineHeight = 1.3.em),
      modifier = Modifier.padding(top = 10.dp),
      textAlign = TextAlign.Center
    )
    AppText(
      stringResource(R.string.dorvonor_ui_library_empty_hint),
      style = Fonts.style(13.6.sp, color = TextDim, lineHeight = 1.5.em),
      modifier = Modifier.widthIn(max = 300.dp),
      textAlign = TextAlign.Center
    )
  }
}

@Composable
fun libraryLoading() {
  // A polite live region makes screen readers announce the loading text when it appears, without
  // interrupting.
  Column(
    Modifier.fillMaxSize().semantics { liveRegion = LiveRegionMode.Polite },
    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    spinner(32f)
    AppText(stringResource(R.string.d_library_loading), style = Fonts.style(13.6.sp, color = TextDim))
  }
}

@Composable
fun libraryScreen() {
  val app = LocalApp.current
  // The key is remembered, so every recomposition asks app.models for the same holder instead of
  // creating a new one.
  val key = remember { app.models.newKey() }
  val holder = app.models.get(key) { ActionHandler2(app, 15).invoke() as RoomState }
  val model = holder.model
  // The back press is intercepted only while a filter menu is open. It then runs ResetAction
  // instead of leaving the screen.
  BackHandler(enabled = model.selected.value != null) { ResetAction(model, 0).invoke() }
  val refresher = refresherFor(app)
  // LaunchedEffect is keyed on the refresher tick. Each change to the tick cancels the running
  // block and starts it again.
  LaunchedEffect(refresher.ticks.value, CoroutineTask(model, refresher, null, 8) as suspend CoroutineScope.() -> Unit)
  val metrics = LocalMetrics.current
  val palette = LocalPalette.current
  // Built from string resources on every composition and passed both to the grid content and to
  // buildFilterOptions, so chips and menus show the same text. The map keys are the sort-mode
  // keys.
  val labels = LibraryLabels(
    stringResource(R.string.dorvonor_ui_library_all),
    stringResource(R.string.dorvonor_ui_search_movies),
    stringResource(R.string.dorvonor_ui_search_series),
    stringResource(R.string.dorvonor_ui_library_watched_value),
    stringResource(R.string.dorvonor_ui_library_unwatched),
    mapOf(
      "added_desc" to stringResource(R.string.d_library_sort_added_desc),
      "added_asc" to stringResource(R.string.d_library_sort_added_asc),
      "title_asc" to stringResource(R.string.d_library_sort_title_asc),
      "title_desc" to stringResource(R.string.d_library_sort_title_desc)
    )
  )
  val side = if (metrics.compact) 14.dp else 24.dp
  // Adaptive columns fit as many cells of at least posterWidth as the width allows. For example,
  // with 332dp usable, a 100dp posterWidth and 8dp spacing, (332 + 8) / (100 + 8) gives 3 columns,
  // each stretched to fill the row.
  val cellWidth = metrics.posterWidth
  // Where each filter chip sits, so its menu can open right below it.
  val chipBounds = remember { SnapshotStateMap<LibrarySort, Rect>() }
  // Records this Box's own position in root coordinates. The menu offset below uses it to turn
  // root-based chip bounds into positions inside the Box.
  val rootOffset = remember { mutableStateOf(Offset.Zero) }
  Box(
    Modifier
      .fillMaxSize()
      .background(palette.background)
      .testTag("d-library")
      .onGloballyPositioned { rootOffset.value = it.positionInRoot() }
  ) {
    // Only Loading swaps out the grid. Every other state, including failure and empty, goes
    // through the grid content.
    val state = model.loadState.value
    if (state == LibraryState.Loading) {
      libraryLoading()
    } else {
      // The grid state lives in the holder, so the scroll position belongs to the model holder
      // rather than to this composition.
      LazyVerticalGrid(
        columns = GridCells.Adaptive(cellWidth),
        modifier = Modifier.fillMaxSize(),
        state = holder.grid,
        contentPadding = PaddingValues(start = side, end = side, bottom = bottomInset()),
        verticalArrangement = Arrangement.spacedBy(if (metrics.compact) 14.dp else 18.dp),
        horizontalArrangement = Arrangement.spacedBy(if (metrics.compact) 8.dp else metrics.gap)
      ) {
        // The compiled grid content, ComposeBlock's kind 2: the header spanning the whole line (the
        // title and one picker per LibrarySort entry, ScreenLambda's kind 5), then the failure, the
        // empty message or the filtered cards (DetailListContent's kind 3).
        ComposeBlock(model, state, metrics, labels, chipBounds, app, 2).invoke(GridScope(this))
      }
    }

    // The menu opens only when a sort is selected and its chip has already reported bounds. If no
    // bounds are recorded yet, nothing is drawn.
    val open = model.selected.value
    val anchor = if (open != null) chipBounds[open] else null
    if (open != null && anchor != null) {
      // A full-size box at zIndex 5 catches taps outside the menu and runs ResetAction. The menu
      // sits above it at zIndex 6. A pressedScale of 1 keeps the box from shrinking on press.
      Box(Modifier.fillMaxSize().zIndex(5f).pressable(role = Role.Button, pressedScale = 1f, onClick = { ResetAction(model, 0).invoke() }))
      // Options come from buildFilterOptions using the model's facets and the shared labels. The
      // highlighted key is what sortMode reports for the open sort.
      optionList(
        title = sortLabel(open),
        options = BrowseHelper.buildFilterOptions(open, model.facets(), labels),
        selected = model.sortMode.value.select(open),
        modifier = Modifier.zIndex(6f).offset {
          // Anchor bounds are in root coordinates, so the Box's root offset is subtracted. For
          // example, a chip at left 40 and bottom 200 inside a Box at (0, 80) puts the menu at
          // (40, 120), just under the chip.
          IntOffset(
            (anchor.left - rootOffset.value.x).roundToInt(),
            (anchor.bottom - rootOffset.value.y).roundToInt()
          )
        },
        onChoose = { model.choose(open, it) }
      )
    }
  }
}

@Composable
fun actionButton(label: String, onClick: () -> Unit) {
  // A 48dp minimum height gives the underlined text link a full-size touch target.
  Box(
    Modifier.heightIn(min = 48.dp).pressable(label = label, onClick = onClick).padding(horizontal = 4.dp),
    contentAlignment = Alignment.Center
  ) {
    AppText(label, style = Fonts.style(15.sp, lineHeight = 1.5.em).copy(textDecoration = TextDecoration.Underline))
  }
}

@Composable
fun profileAvatar(size: Float, corner: Float) {
  val app = LocalApp.current
  val palette = LocalPalette.current
  val shape = RoundedCornerShape(corner.dp)
  val profile = app.profile
  // The drawable may be null. In that case the box shows the profile's initial instead.
  val drawable = AvatarCatalog.avatarDrawable(AvatarCatalog.pickAvatarId(profile))
  val avatarColor = profile.avatarColor
  // Color.parseColor throws on a malformed string. runCatching turns that into null, which falls
  // back to the palette accent, so a bad colour never fails composition.
  val tint = if (avatarColor != null) {
    runCatching { ComposeColor(Color.parseColor(avatarColor)) }.getOrNull() ?: palette.accent
  } else {
    palette.accent
  }
  // The background blends a dark base 20% of the way toward the tint, and the border is the tint
  // at 30% alpha.
  Box(
    Modifier
      .size(size.dp)
      .clip(shape)
      .background(lerp(ComposeColor(0xFF1E1E21), tint, 0.2f))
      .border(1.dp, tint.copy(alpha = 0.3f), shape),
    contentAlignment = Alignment.Center
  ) {
    if (drawable != null) {
      Image(
        painterResource(drawable),
        contentDescription = null,
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Crop
      )
    } else {
      // Locale.ROOT keeps the uppercase result independent of the device locale. An empty name
      // gives an empty initial, so no letter is shown.
      val initial = profile.name.take(1).uppercase(Locale.ROOT)
      // The letter scales with the avatar: 0.43 × 112 ≈ 48sp on wide layouts and 0.43 × 84 ≈ 36sp
      // on compact ones.
      AppText(initial, style = Fonts.style((0.43f * size).sp, FontWeight.Bold, lerp(tint, ComposeColor.White, 0.22f)))
    }
  }
}

@Composable
fun meHeader(vm: FriendsViewModel) {
  val app = LocalApp.current
  val metrics = LocalMetrics.current
  val avatarSize = if (metrics.compact) 84f else 112f
  // An empty handle is treated like a missing one, so a lone "@" is never shown.
  val handle = vm.me?.handle?.takeIf { it.isNotEmpty() }
  val settingsLabel = stringResource(R.string.d_me_settings)
  Box(Modifier.fillMaxWidth().testTag("d-me-head")) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(if (metrics.compact) 16.dp else 24.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      profileAvatar(avatarSize, if (metrics.compact) 12f else 16f)
      // Leaves room at the end for the settings button.
      Column(Modifier.weight(1f).padding(end = if (metrics.compact) 52.dp else 72.dp)) {
        // Falls back to a generic title when the profile has no name.
        val name = app.profile.name.ifEmpty { stringResource(R.string.d_me_your_profile) }
        AppText(
          name,
          style = Fonts.style(if (metrics.compact) 24.sp else 32.sp, FontWeight.Bold, lineHeight = 1.15.em),
          modifier = Modifier.semantics { heading() },
          maxLines = 2
        )
        if (handle != null) {
          AppText(
            "@" + handle,
            style = Fonts.style(15.sp, color = TextDim, lineHeight = 1.3.em),
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1
          )
        }
        // Wide layouts put the account buttons under the name. Compact layouts put them below the
        // whole header instead, so the buttons appear exactly once.
        if (!metrics.compact) {
          Row(Modifier.padding(top = 14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            accountActions()
          }
        }
      }
    }
    // The settings button overlays the top-end corner of the header with a 48dp touch target. Its
    // visible circle is 44dp on compact layouts.
    Box(
      Modifier
        .align(Alignment.TopEnd)
        .size(48.dp)
        .semantics { contentDescription = settingsLabel }
        .pressable(label = settingsLabel, onClick = { ActionHandler2(app, 3).invoke() }),
      contentAlignment = Alignment.Center
    ) {
      Box(
        Modifier
          .size(if (metrics.compact) 44.dp else 48.dp)
          .clip(CircleShape)
          .background(ChipSurface)
          .border(1.dp, ComposeColor(0x29FFFFFF), CircleShape),
        contentAlignment = Alignment.Center
      ) {
        AppIcon(AppIcons.Settings, 24.dp, AccentColor)
      }
    }
  }
  if (metrics.compact) {
    Row(Modifier.padding(top = 14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      accountActions()
    }
  }
}

@Composable
fun meScreen() {
  val app = LocalApp.current
  val key = remember { app.models.newKey() }
  // Same holder pattern as libraryScreen: the remembered key keeps returning the same model across
  // recompositions.
  val holder = app.models.get(key) { ActionHandler2(app, 16).invoke() as ConnectionState }
  val vm = holder.model
  val refresher = refresherFor(app)
  // refresh reruns each time the refresher tick changes. watchPresence is keyed on the model, so
  // it starts once per model and is cancelled when the screen leaves composition.
  LaunchedEffect(refresher.ticks.value) { vm.refresh() }
  LaunchedEffect(vm) { vm.watchPresence() }
  val metrics = LocalMetrics.current
  val palette = LocalPalette.current
  val side = if (metrics.compact) 16.dp else 32.dp
  Box(
    Modifier.fillMaxSize().background(palette.background).testTag("d-me"),
    contentAlignment = Alignment.TopCenter
  ) {
    // Content is capped at 1280dp and centred by the outer Box. The scroll state comes from the
    // holder, so the position survives with the model.
    Column(
      Modifier
        .widthIn(max = 1280.dp)
        .fillMaxWidth()
        .verticalScroll(holder.scroll)
        .imePadding()
        .padding(start = side, top = if (metrics.compact) 68.dp else 88.dp, end = side, bottom = bottomInset())
    ) {
      meHeader(vm)
      Box(Modifier.padding(top = 2.dp, bottom = 12.dp)) {
        // A null lastSync is passed through as null rather than formatted.
        val lastSync = vm.lastSync.value
        SyncNote(if (lastSync == null) null else agoText(lastSync))
      }
      friendsSection(vm)
      Spacer(Modifier.height(36.dp))
      // Each suggestion becomes a posterCard, and its progressShare fills the card's bar.
      railSection(
        title = stringResource(R.string.dorvonor_ui_me_continue),
        state = vm.loadState,
        count = vm.suggestions.size,
        emptyText = stringResource(R.string.dorvonor_ui_me_continue_empty),
        onRetry = vm::refresh,
        content = {
          items(vm.suggestions) { entry ->
            posterCard(entry.name, entry.poster, entry.subtitle, entry.progressShare, onClick = { app.open(entry) })
          }
        }
      )
    }
  }
}

@Composable
fun posterCard(title: String, poster: String?, subtitle: String, rating: Float?, onClick: () -> Unit) {
  val width = LocalMetrics.current.posterWidth
  Column(
    Modifier
      .width(width)
      .testTag("poster")
      .semantics(mergeDescendants = true) {
        // The subtitle is added to the spoken description only when it is non-empty, for example
        // "Title, Subtitle".
        contentDescription = if (subtitle.isEmpty()) title else "$title, $subtitle"
      }
      .pressable(label = title, pressedScale = 0.98f, onClick = onClick)
  ) {
    Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(9.dp))) {
      RemoteImage(poster, ImageKind.POSTER, Modifier.matchParentSize(), title)
      // The rating value is drawn as a bar filled to that fraction, clamped to 0..1. For example,
      // 0.4 fills 40% and 1.7 fills the whole bar. A null value hides the bar.
      if (rating != null) {
        Box(
          Modifier
            .align(Alignment.BottomCenter)
            .padding(8.dp)
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(ComposeColor(0x47FFFFFF))
        ) {
          Box(Modifier.fillMaxWidth(rating.coerceIn(0f, 1f)).fillMaxHeight().background(ComposeColor(0xFFE50914)))
        }
      }
    }
    AppText(
      title,
      style = Fonts.style(12.sp, FontWeight.SemiBold, ComposeColor.White, 1.25.em),
      modifier = Modifier.padding(start = 2.dp, top = 8.dp, end = 2.dp),
      maxLines = 1
    )
    if (subtitle.isNotEmpty()) {
      AppText(
        subtitle,
        style = Fonts.style(11.sp, color = ComposeColor(0xB3FFFFFF), lineHeight = 1.3.em),
        modifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 2.dp),
        maxLines = 1
      )
    }
  }
}

@Composable
fun bodyText(text: String, modifier: Modifier = Modifier) {
  // The caller's modifier is applied first, then the 640dp width cap, so a caller's weight or
  // padding still applies.
  AppText(
    text,
    style = Fonts.style(15.sp, color = TextDim, lineHeight = 1.5.em),
    modifier = modifier.widthIn(max = 640.dp)
  )
}

/** A friend / invite / request / search-result row: avatar, names, presence, trailing actions. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun personRow(
  tag: String,
  who: PublicProfile,
  subtitle: String,
  presence: PresenceKind,
  showsPresence: Boolean = false,
  showsAvatar: Boolean = false,
  trailing: @Composable () -> Unit
) {
  val metrics = LocalMetrics.current
  val palette = LocalPalette.current
  // A missing or malformed profile colour falls back to the palette accent, the same way
  // profileAvatar does.
  val color = runCatching { ComposeColor(Color.parseColor(who.color)) }.getOrNull() ?: palette.accent
  // Only rows with neither flag set can be dimmed, and only when the presence is OFFLINE.
  val dimmed = !showsPresence && !showsAvatar && presence == PresenceKind.OFFLINE
  val avatarSize = if (metrics.compact) 36f else 40f
  // Dot colour, in order: invite rows (showsAvatar) get the accent. Plain rows that are not
  // offline get the light green. Offline plain rows and every showsPresence row get TextDim.
  val dot = if (showsAvatar) {
    AccentColor
  } else if (!showsPresence && presence != PresenceKind.OFFLINE) {
    ComposeColor(0xFF9FD1C4)
  } else {
    TextDim
  }
  Column(Modifier.widthIn(max = 760.dp).fillMaxWidth().testTag("d-person:" + tag)) {
    // When the trailing buttons do not fit beside the name row, the FlowRow wraps them onto a new
    // line aligned to the end.
    FlowRow(
      modifier = Modifier.fillMaxWidth().heightIn(min = 64.dp).padding(vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.End),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      itemVerticalAlignment = Alignment.CenterVertically
    ) {
      // The weight makes the avatar, subtitle and dot take whatever space is left on the line next
      // to the trailing actions.
      Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Box(
          Modifier.size(avatarSize.dp).clip(CircleShape).background(color.copy(alpha = if (dimmed) 0.45f else 1f)),
          contentAlignment = Alignment.Center
        ) {
          // The letter comes from the handle, not the display name, so an empty handle leaves the
          // circle blank.
          AppText(
            who.handle.take(1).uppercase(),
            style = Fonts.style(if (metrics.compact) 15.sp else 17.sp, FontWeight.Bold)
          )
        }
        AppText(
          subtitle,
          style = Fonts.style(14.sp, color = if (dimmed) TextDim else ComposeColor.Unspecified),
          modifier = Modifier.weight(1f),
          maxLines = 1
        )
        Box(Modifier.size(8.dp).clip(CircleShape).background(dot))
      }
      trailing()
    }
    // A 1dp divider under each row separates the entries.
    Box(Modifier.fillMaxWidth().height(1.dp).background(ComposeColor(0xFF2A2A2E)))
  }
}

@Composable
fun optionList(
  title: String,
  options: List<KeyedValue>,
  selected: String,
  modifier: Modifier,
  onChoose: (KeyedValue) -> Unit
) {
  val shape = RoundedCornerShape(12.dp)
  // The caller's modifier, which carries the zIndex and offset, comes first. The menu is 180 to
  // 300dp wide and scrolls once it reaches 320dp tall. paneTitle lets accessibility services
  // announce the menu by its title.
  Column(
    modifier
      .widthIn(180.dp, 300.dp)
      .heightIn(max = 320.dp)
      .shadow(30.dp, shape)
      .clip(shape)
      .background(ComposeColor(0xFF1E1E21))
      .border(1.dp, Colors.menuBorder, shape)
      .verticalScroll(rememberScrollState())
      .padding(4.dp)
      .semantics { paneTitle = title },
    verticalArrangement = Arrangement.spacedBy(2.dp)
  ) {
    for (option in options) {
      // Matching is by plain string equality on the key. If no key equals selected, no option is
      // highlighted.
      val isSelected = option.key == selected
      val fill = if (isSelected) {
        ComposeColor(if (LocalPalette.current.mode == ThemeMode.ROOM) 0xFF4A1A26 else 0xFF3A141B)
      } else {
        ComposeColor.Transparent
      }
      // Each option is a 44dp-minimum radio item whose selected state is exposed to accessibility.
      // Tapping it hands the whole option to onChoose.
      Box(
        Modifier
          .fillMaxWidth()
          .heightIn(min = 44.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(fill)
          .semantics { this.selected = isSelected }
          .pressable(label = option.label, role = Role.RadioButton, onClick = { onChoose(option) })
          .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
      ) {
        AppText(option.label, style = Fonts.style(14.sp, lineHeight = 1.2.em), maxLines = 1)
      }
    }
  }
}

@Composable
fun categoryChip(title: String, value: String, active: Boolean, modifier: Modifier, onClick: () -> Unit) {
  // The chip is at least 44dp tall on compact layouts, or MinTouchHeight otherwise. It is
  // described as "title: value", so "Year" with "All" reads "Year: All".
  Row(
    modifier
      .heightIn(min = if (LocalMetrics.current.compact) 44.dp else MinTouchHeight)
      .highlight(active)
      .semantics { contentDescription = "$title: $value" }
      .pressable(label = "$title: $value", onClick = onClick)
      .padding(start = 14.dp, end = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Bottom) {
      AppText("$title:", style = Fonts.style(12.sp, color = TextDim, lineHeight = 1.35.em), maxLines = 1)
      AppText(value, style = Fonts.style(13.sp, FontWeight.Medium, lineHeight = 1.35.em), maxLines = 1)
    }
    AppIcon(AppIcons.ChevronDown, 16.dp, LocalPalette.current.iconTint)
  }
}

@Composable
fun railSection(
  title: String,
  state: RailState,
  count: Int,
  emptyText: String,
  onRetry: () -> Unit,
  content: LazyListScope.() -> Unit
) {
  // The count appears in the header only when the rail is READY.
  sectionHeader(title, if (state == RailState.READY) count else null)
  // Checks are done in order: loading, then failed with a retry, then an empty count. Any state
  // other than LOADING or FAILED with a count of 0 shows emptyText.
  if (state == RailState.LOADING) {
    bodyText(stringResource(R.string.d_me_loading))
  } else if (state == RailState.FAILED) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      bodyText(stringResource(R.string.d_me_could_not_load), Modifier.weight(1f, fill = false))
      actionButton(stringResource(R.string.dorvonor_entry_try_again), onRetry)
    }
  } else if (count == 0) {
    bodyText(emptyText)
  } else {
    // The test tag is the same for every rail that uses this function.
    LazyRow(
      modifier = Modifier.fillMaxWidth().testTag("d-rail:recent").semantics { contentDescription = title },
      contentPadding = PaddingValues(vertical = 6.dp),
      horizontalArrangement = Arrangement.spacedBy(LocalMetrics.current.gap),
      content = content
    )
  }
}

@Composable
fun spinner(size: Float) {
  val reducedMotion = LocalLowEnd.current.reducedMotion
  val transition = rememberInfiniteTransition("spin")
  // Animates from 0 to 12 over 1000ms linearly and restarts. One unit is one spoke, so the lead
  // passes all 12 spokes each second.
  val spoke = transition.animateFloat(
    0f,
    12f,
    infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
    "spoke"
  )
  // Reduced motion keeps the spinner still.
  val phase = if (reducedMotion) 0f else spoke.value
  val color = LocalPalette.current.iconTint
  Canvas(Modifier.size(size.dp)) {
    // toInt truncates, so the highlight jumps from spoke to spoke instead of sliding.
    val lead = phase.toInt()
    for (index in 0 until 12) {
      rotate(index * 30f) {
        // Each spoke is rotated 30° more than the last. (index − lead + 12) % 12 runs from 0 to
        // 11, giving an alpha of 0.25 to 1. With lead 3, spoke 3 gets 0.25 and spoke 2 gets 1.0.
        // this.size is the canvas size in pixels, not the dp size parameter.
        drawLine(
          color = color.copy(alpha = 0.25f + 0.75f * ((index - lead + 12) % 12) / 11f),
          start = Offset(center.x, this.size.height * 0.08f),
          end = Offset(center.x, this.size.height * 0.28f),
          strokeWidth = this.size.width * 0.08f,
          cap = StrokeCap.Round
        )
      }
    }
  }
}

@Composable
fun caption(text: String) {
  // A single dim line. Longer text is cut at one line.
  AppText(text, style = Fonts.style(14.sp, color = TextDim), maxLines = 1)
}

@Composable
fun sortLabel(p: LibrarySort): String = stringResource(
  when (p) {
    LibrarySort.TYPE -> R.string.dorvonor_ui_library_type
    LibrarySort.GENRE -> R.string.dorvonor_ui_library_genre
    LibrarySort.YEAR -> R.string.dorvonor_ui_library_year
    LibrarySort.WATCHED -> R.string.dorvonor_ui_library_watched
    LibrarySort.SORT -> R.string.dorvonor_ui_library_sort
  }
)
