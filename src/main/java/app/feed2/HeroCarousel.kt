/*
 * Renders the feed's hero carousel and its poster rails in Compose. HeroRail creates one
 * TrailerController, tracks whether the carousel is on screen and whether the lifecycle is
 * resumed, and hands the controller either the current hero or null. It then picks CompactHero or
 * WideHero from the layout spec. Both read and write the shared CarouselState page, run
 * AutoAdvance, and stack TrailerPlayer and TrailerMuteButton over the backdrop art. The page moves
 * when a trailer ends, when the eight-second timer fires, on a dot tap or on a drag. PosterRail
 * lays out PosterCards where the first tap selects a card and a second tap on the selected card
 * opens it, and PosterRailSkeleton mirrors its card geometry while loading.
 */
package app.feed2

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import carousel.CarouselState
import images.ImageKind
import images.RemoteImage
import kotlinx.coroutines.delay
import playback.LocalTrailerResolver
import theme.AppType
import theme.Borders
import theme.DeviceType
import theme.FontSizes
import theme.HeroPalette
import theme.LocalAppColors
import theme.LocalLayoutSpec
import theme.LocalLowEnd
import theme.Motion
import trailer.TrailerController
import trailer.TrailerMuteButton
import trailer.TrailerPlayer
import tv.dorvonor.core.net.Item
import tv.dorvonor.mobile.R
import widgets.AppText
import widgets.PillButton
import widgets.RatingBadge
import widgets.focusClickable

@Composable
fun HeroRail(
    heroes: List<Item>,
    state: CarouselState,
    open: (Item) -> Unit,
    backdrop: @Composable BoxScope.() -> Unit = {},
) {
    val resolver = LocalTrailerResolver.current
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the controller keeps this scope and the resolver captured on the
    // first composition for as long as this call site lives; the same instance is passed down to
    // whichever layout renders.
    val trailer = remember { TrailerController(scope) { id -> resolver.resolve(id) } }
    val page = state.currentPage
    // Clamps the page into the list's range: page 5 with 3 heroes reads index 2. For an empty list
    // lastIndex is -1, so the range becomes 0..0 and getOrNull(0) yields null, which every later
    // branch treats as "no hero".
    val hero = heroes.getOrNull(page.coerceIn(0, heroes.lastIndex.coerceAtLeast(0)))
    // Moves to the next hero once the trailer has finished.
    val onEnded = remember<() -> Unit>(state, heroes) {
        {
            // Guards the modulo below against a zero size.
            if (heroes.isNotEmpty()) {
                // Wraps to the first hero after the last: page 2 of 3 becomes (2 + 1) % 3 = 0.
                state.currentPage = (state.currentPage + 1) % heroes.size
            }
        }
    }
    val reducedMotion = LocalLowEnd.current.reducedMotion
    val context = LocalContext.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts false, so no hero reaches the controller until the first layout pass reports bounds
    // inside the window.
    var visible by remember { mutableStateOf(false) }
    // Read synchronously so the first composition is already correct before any lifecycle event
    // arrives.
    var resumed by remember { mutableStateOf(lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) }
    // The observer ignores which event fired and recomputes from currentState each time. Keying on
    // the owner re-registers against a new owner and removes the old observer in onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            resumed = lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Reassigned on every recomposition so the controller always calls the latest onEnded, which
    // is rebuilt whenever state or heroes change.
    trailer.onEnded = onEnded
    // The system data saver blocks trailer autoplay.
    val osDataSaver = remember {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
    // Restarts whenever the hero id, visibility, resumed state or reducedMotion changes, and
    // passes null whenever the carousel is off screen or below RESUMED. osDataSaver is not a key:
    // it is read once when first remembered and never refreshed.
    LaunchedEffect(hero?.id, visible, resumed, reducedMotion) {
        trailer.select(if (visible && resumed) hero else null, reducedMotion, osDataSaver)
    }
    // Keyed on the remembered controller, so release runs only when HeroRail leaves composition.
    DisposableEffect(trailer) {
        onDispose { trailer.release() }
    }
    Box(
        Modifier.onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // Visible when any part of the box overlaps the view vertically in window coordinates.
            // Bounds from -300 to 100 count as visible; a top of 900 with a view height of 800
            // does not, and neither does a zero-height box.
            visible = bounds.height > 0f && bounds.bottom > 0f && bounds.top < view.height
        },
    ) {
        // Only the compact layout receives the backdrop slot; WideHero draws no backdrop content.
        if (LocalLayoutSpec.current.isCompact) {
            CompactHero(heroes, state, open, backdrop, trailer)
        } else {
            WideHero(heroes, state, open, trailer)
        }
    }
}

@Composable
fun FocusedItemCaption(item: Item?) {
    val metrics = LocalLayoutSpec.current
    // Entry slides up from a quarter of the caption's height, so a 20px caption starts 5px lower;
    // exit is a shorter plain fade.
    AnimatedVisibility(
        visible = item != null,
        enter = fadeIn(tween(160, easing = Motion.Standard)) +
            slideInVertically(tween(160, easing = Motion.Standard)) { it / 4 },
        exit = fadeOut(tween(90)),
    ) {
        // Needed for the smart cast. The content block is still composed during the exit
        // animation, when item is already null, so nothing is drawn while it fades.
        if (item != null) {
            AppText(
                item.name,
                AppType.style(size = 14.sp, weight = FontWeight.Medium, lineHeight = 18.sp),
                Modifier.padding(horizontal = metrics.gutter),
                maxLines = 1,
            )
        }
    }
}

@Composable
fun HeroLogo(
    item: Item,
    widthFraction: Float,
    maxHeight: Dp,
    fontSize: TextUnit,
    lineHeight: TextUnit,
) {
    // Falls back to the title text when there is no logo or it fails to load.
    var logoFailed by remember(item.id) { mutableStateOf(item.logo == null) }
    // The box takes widthFraction of the available width and anchors its child bottom-start, so
    // logos of different heights and the text fallback share the same bottom edge.
    Box(Modifier.fillMaxWidth(widthFraction), contentAlignment = Alignment.BottomStart) {
        // logoFailed is keyed on item.id, so switching heroes resets it. It starts true when the
        // item has no logo, which skips the image request entirely.
        if (!logoFailed) {
            // heightIn caps tall logos at maxHeight while ContentScale.Fit keeps their aspect
            // ratio. onError flips the state, and the recomposition swaps in the title text.
            RemoteImage(
                url = item.logo,
                kind = ImageKind.LOGO,
                modifier = Modifier
                    .semantics { contentDescription = item.name }
                    .heightIn(max = maxHeight)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.BottomStart,
                placeholder = Color.Transparent,
                onError = { logoFailed = true },
            )
        } else {
            // The text fallback allows up to three lines with slightly tightened letter spacing,
            // sized by the caller's fontSize and lineHeight.
            AppText(
                item.name,
                AppType.style(
                    size = fontSize,
                    weight = FontWeight.SemiBold,
                    lineHeight = lineHeight,
                    letterSpacing = (-0.03).em,
                ),
                maxLines = 3,
            )
        }
    }
}

@Composable
fun PageDots(
    count: Int,
    current: Int,
    modifier: Modifier,
    large: Boolean,
    onSelect: (Int) -> Unit,
) {
    // Nothing is drawn for zero or one page, because a single dot gives no choice.
    if (count < 2) return
    val accent = LocalAppColors.current.accent
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        for (index in 0 until count) {
            val selected = index == current
            // Each dot animates its own width over 280ms. In large mode the selected dot is 32dp
            // and the others 8dp; in small mode they are 20dp and 4dp.
            val dotWidth by animateDpAsState(
                targetValue = if (selected) {
                    if (large) 32.dp else 20.dp
                } else {
                    if (large) 8.dp else 4.dp
                },
                animationSpec = tween(280, easing = Motion.Standard),
                label = "dot",
            )
            // The tap target is a fixed 36×48 or 28×48dp box around a much smaller dot, so the hit
            // area does not change while the dot animates.
            Box(
                Modifier
                    .size(if (large) 36.dp else 28.dp, 48.dp)
                    .focusClickable(focusScale = 1f) { onSelect(index) },
                contentAlignment = Alignment.Center,
            ) {
                // The large variant marks the selected dot with the theme accent; the small
                // variant uses two fixed white tints.
                val color = if (large) {
                    if (selected) accent else Color(0x59F5F5F5)
                } else {
                    if (selected) Color(0x80FFFFFF) else Color(0x47FFFFFF)
                }
                // The dot height equals the unselected width, so unselected dots render as circles
                // and the selected one stretches into a pill.
                Box(
                    Modifier
                        .size(dotWidth, if (large) 8.dp else 4.dp)
                        .clip(CircleShape)
                        .background(color),
                )
            }
        }
    }
}

@Composable
fun AutoAdvance(state: CarouselState, count: Int, trailer: TrailerController) {
    val reducedMotion = LocalLowEnd.current.reducedMotion
    // Because currentPage is a key, any page change, including a tap or a swipe, cancels the
    // pending delay and restarts the full 8-second countdown.
    LaunchedEffect(count, state.currentPage, reducedMotion, trailer.isPlaying) {
        // No timer runs for fewer than two heroes, with reduced motion, or while a trailer plays.
        // When isPlaying turns false the effect restarts and waits the full 8 seconds again.
        if (count < 2 || reducedMotion || trailer.isPlaying) return@LaunchedEffect
        delay(8_000)
        // Same wrap as the trailer's end callback: page 4 of 5 becomes 0.
        state.currentPage = (state.currentPage + 1) % count
    }
}

@Composable
fun SeriesTag(modifier: Modifier) {
    // The first padding is an outer inset from the poster's corner because it comes before clip
    // and background. The second pads inside the dark pill.
    Box(
        modifier
            .padding(6.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0x8C000000))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        AppText(
            stringResource(R.string.dorvonor_ui_tag_series),
            AppType.style(size = 10.sp, weight = FontWeight.Bold, lineHeight = 13.5.sp),
            maxLines = 1,
        )
    }
}

@Composable
fun CompactHero(
    heroes: List<Item>,
    state: CarouselState,
    open: (Item) -> Unit,
    backdrop: @Composable BoxScope.() -> Unit,
    trailer: TrailerController,
) {
    val metrics = LocalLayoutSpec.current
    // The status bar height is added below so the art fills the area behind the status bar and
    // still shows its full height.
    val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The inner value is clamped to 360..760dp and then scaled by 0.75. Worked example with width
    // 400 and height 800: min(656, 464) = 464, which is inside the clamp, times 0.75 = 348, plus a
    // 24dp inset gives 372dp.
    val backdropHeight =
        min(760.dp, max(360.dp, min(metrics.height * 0.82f, metrics.width * 1.16f))) * 0.75f + topInset
    // Uses the same clamp as HeroRail, so both resolve the same hero, or null when the list is
    // empty.
    val hero = heroes.getOrNull(state.currentPage.coerceIn(0, heroes.lastIndex.coerceAtLeast(0)))
    AutoAdvance(state, heroes.size, trailer)
    val count = heroes.size
    Column(
        Modifier
            .fillMaxWidth()
            .background(HeroPalette.background)
            // The compiled swipe: DragUpdater sums one gesture's horizontal deltas and, at its end,
            // PagerScrollAction turns the page when the total is at least 40dp.
            .pointerInput(count, PagerDragHandler(count, state))
            .then(
                if (hero != null) {
                    // The whole column, including art, text and dots, opens the current hero. With
                    // no hero the modifier is left empty and nothing is clickable.
                    Modifier.focusClickable(label = hero.name, focusScale = 1f) { open(hero) }
                } else {
                    Modifier
                },
            ),
    ) {
        // The children stack in order: crossfading backdrop, then trailer video, then mute button
        // on top.
        Box {
            // Keyed on the hero object, so each page change crossfades the backdrop over 240ms.
            // Reduced motion sets the duration to 0 and swaps it instantly.
            Crossfade(
                targetState = hero,
                animationSpec = tween(if (LocalLowEnd.current.reducedMotion) 0 else 240),
                label = "hero",
            ) { current ->
                HeroBackdrop(current?.backdrop, backdropHeight, content = backdrop)
            }
            // The trailer is pushed down by the status bar inset, so it starts where the
            // backdrop's visible area starts.
            Box(Modifier.matchParentSize().padding(top = topInset)) {
                TrailerPlayer(trailer)
            }
            TrailerMuteButton(
                trailer,
                44.dp,
                Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
            )
        }
        if (hero != null) {
            Column(
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                HeroLogo(hero, 0.62f, 96.dp, 30.sp, 34.sp)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val rating = hero.tmdbRating
                    if (rating != null) {
                        // Formats the rating with one decimal and the default locale, so 7.84
                        // shows as "7.8", and some locales use a comma.
                        RatingBadge("%.1f".format(rating.toDouble()), null)
                    }
                    // Takes the first run of four digits in releaseInfo, so "2019–2023" shows
                    // "2019". Text with no four-digit run hides the year.
                    val year = Regex("\\d{4}").find(hero.releaseInfo)?.value
                    if (year != null) {
                        AppText(
                            year,
                            AppType.style(
                                size = 14.sp,
                                weight = FontWeight.Medium,
                                color = Color(0xDBFFFFFF),
                                lineHeight = 18.sp,
                            ),
                        )
                    }
                }
                if (hero.genres.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // At most three genres are shown, each as its own pill.
                        for (genre in hero.genres.take(3)) {
                            Box(
                                Modifier
                                    .clip(CircleShape)
                                    .background(Color(0x1AFFFFFF))
                                    .padding(horizontal = 9.dp, vertical = 3.dp),
                            ) {
                                AppText(
                                    genre,
                                    AppType.style(
                                        size = 12.sp,
                                        weight = FontWeight.Medium,
                                        color = Color(0xDBFFFFFF),
                                        lineHeight = 16.sp,
                                    ),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
                // An empty description is skipped entirely rather than leaving an empty two-line
                // gap.
                if (hero.description.isNotEmpty()) {
                    AppText(
                        hero.description,
                        AppType.style(size = 14.sp, color = Color(0xD1FFFFFF), lineHeight = 20.sp),
                        maxLines = 2,
                    )
                }
            }
        }
        // Centered under the text. A tap writes the page directly, which also restarts
        // AutoAdvance's countdown.
        PageDots(
            heroes.size,
            state.currentPage,
            Modifier.align(Alignment.CenterHorizontally),
            large = true,
        ) { state.currentPage = it }
    }
    Spacer(Modifier.height(12.dp))
}

@Composable
fun HeroBackdrop(
    url: String?,
    height: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    val metrics = LocalLayoutSpec.current
    val colors = LocalAppColors.current
    // The sharp image is 1.25 times the screen width and capped at 16:9 or the box height. At
    // width 400 and height 372 that gives 500 × 281.25dp, with fade = 45dp.
    val posterWidth = metrics.width * 1.25f
    val posterHeight = min(height, posterWidth * 9f / 16f)
    val fade = posterHeight * 0.16f
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .clipToBounds()
            .background(colors.surface),
    ) {
        // Blurred full-bleed copy behind the sharp, edge-faded image.
        RemoteImage(
            url = url,
            kind = ImageKind.BACKDROP,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = 0.6f }
                .blur(32.dp),
            placeholder = Color.Transparent,
        )
        // A dark scrim over the blurred copy, so the sharp image stands out against it.
        Box(Modifier.fillMaxSize().background(Color(0x47000000)))
        // requiredSize ignores the parent's constraints, so the image can be wider than the box.
        // Centered, it overflows equally on both sides (50dp each in the example), and
        // clipToBounds trims the overflow. Offscreen compositing confines the DstIn mask to this
        // layer's own pixels.
        RemoteImage(
            url = url,
            kind = ImageKind.BACKDROP,
            modifier = Modifier
                .align(Alignment.Center)
                .requiredSize(posterWidth, posterHeight)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    drawContent()
                    // The fade width as a fraction of the image width: 45 / 500 = 0.09. Alpha
                    // stays at full between 0.09 and 0.91 and drops to zero at both side edges.
                    val edge = fade.toPx() / size.width
                    drawRect(
                        Brush.horizontalGradient(
                            0f to Color.Transparent,
                            edge to Color.Black,
                            1f - edge to Color.Black,
                            1f to Color.Transparent,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                },
            contentScale = ContentScale.Crop,
            placeholder = Color.Transparent,
        )
        // A 24dp strip at the bottom fades into the theme background, so the art blends into
        // whatever follows.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(24.dp)
                .background(Brush.verticalGradient(0f to Color.Transparent, 1f to colors.background)),
        )
        // The caller's slot is drawn last, above the art, scrim and fade.
        content()
    }
}

@Composable
fun PosterRail(
    title: String,
    items: List<Item>,
    showSeriesTags: Boolean,
    selectedId: String?,
    onActivate: (Item) -> Unit,
    onOpen: (Item) -> Unit,
    modifier: Modifier = Modifier,
    cardWidth: Dp? = null,
    onEndReached: (() -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    tag: String = "rail:$title",
) {
    val metrics = LocalLayoutSpec.current
    val width = cardWidth ?: metrics.cardWidth
    // The footer height reserves room for the title and year lines: 74dp on phones, 88dp below
    // 900dp width, and 96dp otherwise.
    val footerHeight = when {
        metrics.deviceType == DeviceType.PHONE -> 74.dp
        metrics.width < 900.dp -> 88.dp
        else -> 96.dp
    }
    // Top padding that leaves room for the focused card's scale-up, for example 74 × 0.3 = 22.2dp.
    val liftSpace = footerHeight * 0.3f
    // Series tags appear only when the caller asks for them and hasMixedTypes(items) returns true
    // for this list.
    val mixedTypes = hasMixedTypes(items)
    val listState = rememberLazyListState()
    if (onEndReached != null) {
        // The effect below is keyed only on listState, so rememberUpdatedState lets it call the
        // newest callback without restarting the collector.
        val latestOnEndReached by rememberUpdatedState(onEndReached)
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the boolean changes. The callback therefore fires once
            // each time the last item comes into view, for example index 19 of 20 items. It fires
            // again only after the list grows and the new last item is reached. An empty list
            // never counts as at the end.
            snapshotFlow {
                val info = listState.layoutInfo
                info.totalItemsCount > 0 &&
                    (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
            }.collect { atEnd -> if (atEnd) latestOnEndReached() }
        }
    }
    Column(modifier.fillMaxWidth()) {
        if (header != null) {
            header()
        } else {
            RailTitle(title)
        }
        Spacer(Modifier.height(2.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth().pullUp().testTag(tag),
            state = listState,
            contentPadding = PaddingValues(start = metrics.gutter, top = 20.dp, end = metrics.gutter),
            horizontalArrangement = Arrangement.spacedBy(metrics.cardSpacing),
        ) {
            // Items are keyed by id, so ids must be unique within a rail. A tap on an unselected
            // card calls onActivate, and a tap on the selected card calls onOpen. The minimum
            // height is a 2:3 poster plus the footer, for example 120 × 1.5 + 74 = 254dp.
            items(items, key = { it.id }) { item ->
                PosterCard(
                    item = item,
                    width = width,
                    focused = item.id == selectedId,
                    showSeriesTag = showSeriesTags && mixedTypes,
                    modifier = Modifier
                        .padding(top = liftSpace)
                        .heightIn(min = width * 1.5f + footerHeight),
                    onTap = { if (item.id == selectedId) onOpen(item) else onActivate(item) },
                )
            }
        }
        // Shows the selected card's title. The caption hides when nothing is selected or the
        // selected id belongs to another rail.
        FocusedItemCaption(items.firstOrNull { it.id == selectedId })
    }
}

@Composable
fun PosterCard(
    item: Item,
    width: Dp,
    focused: Boolean,
    showSeriesTag: Boolean,
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
) {
    val reducedMotion = LocalLowEnd.current.reducedMotion
    // Runs from 0 to 1 as the card gains or loses focus, and drives the scale, shadow and border
    // together. Reduced motion makes the change instant.
    val lift by animateFloatAsState(
        targetValue = if (focused) 1f else 0f,
        animationSpec = tween(if (reducedMotion) 0 else 130, easing = Motion.Standard),
        label = "lift",
    )
    val shape = RoundedCornerShape(9.dp)
    val year = Regex("\\d{4}").find(item.releaseInfo)?.value
    // zIndex raises the focused card above its neighbours, so its enlarged image and shadow are
    // not covered by the next card.
    Column(
        modifier
            .width(width)
            .zIndex(if (focused) 2f else 0f)
            .testTag("poster")
            .semantics(mergeDescendants = true) {
                // The lambda returned by ItemSemantics runs against this receiver first, and then
                // selected is set. mergeDescendants makes the whole card read as one node.
                ItemSemantics(item, 1)(this)
                selected = focused
            }
            .focusClickable(label = item.name, role = Role.Button, focusScale = 1f, onClick = onTap),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .graphicsLayer {
                    // At full lift the poster scales to 1.05; reduced motion keeps it at 1.
                    val scale = if (reducedMotion) 1f else 1f + 0.05f * lift
                    scaleX = scale
                    scaleY = scale
                }
                .then(if (lift > 0.01f) Modifier.shadow((lift * 18).dp, shape) else Modifier)
                .clip(shape),
        ) {
            RemoteImage(
                url = item.poster,
                kind = ImageKind.POSTER,
                modifier = Modifier.matchParentSize(),
                contentDescription = item.name,
            )
            // The tag shows only for items whose type is exactly "series", and only when the rail
            // enabled tags.
            if (showSeriesTag && item.type == "series") {
                SeriesTag(Modifier.align(Alignment.TopStart))
            }
            // The white border's alpha follows lift. Below 0.01 it is not composed at all, and the
            // same cut-off skips the shadow.
            if (lift > 0.01f) {
                Box(
                    Modifier
                        .matchParentSize()
                        .border(Borders.Focus, Color.White.copy(alpha = lift), shape),
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        AppText(
            item.name,
            AppType.style(size = FontSizes.CardTitle, weight = FontWeight.SemiBold, lineHeight = 15.sp),
            maxLines = 1,
        )
        if (year != null) {
            AppText(
                year,
                AppType.style(size = 12.sp, color = LocalAppColors.current.textMuted, lineHeight = 15.sp),
                maxLines = 1,
            )
        }
    }
}

@Composable
fun PosterRailSkeleton() {
    val metrics = LocalLayoutSpec.current
    val colors = LocalAppColors.current
    // The whole placeholder is hidden from accessibility, so screen readers skip the loading
    // shapes.
    Column(Modifier.fillMaxWidth().semantics { hideFromAccessibility() }) {
        Box(
            Modifier
                .padding(horizontal = metrics.gutter)
                .width(120.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.surface),
        )
        // The eight cards are laid out at full width and run past the screen's edge.
        Row(
            Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start, unbounded = true).padding(start = metrics.gutter, top = 8.dp, end = metrics.gutter),
            horizontalArrangement = Arrangement.spacedBy(metrics.cardSpacing),
        ) {
            // Each card uses PosterCard's 2:3 ratio and 9dp corners, so the switch to real content
            // does not shift the layout.
            repeat(8) {
                Column(Modifier.width(metrics.cardWidth)) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f / 3f)
                            .clip(RoundedCornerShape(9.dp))
                            .background(colors.placeholder),
                    )
                    // Stands in for the height of the title and year lines under a real poster.
                    Spacer(Modifier.height(36.dp))
                }
            }
        }
    }
}

@Composable
fun RailTitle(title: String, modifier: Modifier = Modifier) {
    // A single line, inset by the layout gutter so it lines up with the rail's first card.
    AppText(
        title,
        AppType.railTitle(),
        modifier.fillMaxWidth().padding(horizontal = LocalLayoutSpec.current.gutter),
        maxLines = 1,
    )
}

@Composable
fun WideHero(
    heroes: List<Item>,
    state: CarouselState,
    open: (Item) -> Unit,
    trailer: TrailerController,
) {
    val metrics = LocalLayoutSpec.current
    val width = metrics.width
    val height = metrics.height
    // Portrait means narrower than 1100dp and taller than wide.
    val portrait = width < 1100.dp && height > width
    // Each case clamps a share of the screen height. Portrait 1000×1400 gives 1400 × 0.44 = 616dp;
    // landscape 1920×1080 gives 1080 × 0.8 = 864dp.
    val stageHeight = when {
        portrait -> min(640.dp, max(520.dp, height * 0.44f))
        width < 1100.dp -> min(760.dp, max(560.dp, height * 0.72f))
        else -> min(900.dp, max(620.dp, height * 0.8f))
    }
    // Part of the stage that the rails below overlap.
    val overlap = if (portrait) 100.dp else 140.dp
    val narrow = width <= 1099.dp
    val textStart = if (narrow) 32.dp else 48.dp
    val textWidth = if (narrow) width * 0.44f else min(width * 0.4f, 640.dp)
    // The art frame is the stage minus the overlap. In the examples that is 516dp and 724dp.
    val artFrameHeight = stageHeight - overlap
    val artHeight = max(0.dp, artFrameHeight)
    // The art is sized 16:9 from its height, is never wider than the screen, and is pushed against
    // the right edge. At 1920×1080 that gives a width of 1287.1dp and an offset of 632.9dp; in
    // portrait, 917.3dp and 82.7dp.
    val artWidth = min(width, artHeight * 16f / 9f)
    val artOffset = width - artWidth
    val hero = heroes.getOrNull(state.currentPage.coerceIn(0, heroes.lastIndex.coerceAtLeast(0)))
    AutoAdvance(state, heroes.size, trailer)
    val count = heroes.size
    // The outer box reserves only artFrameHeight in the layout. The inner stage is stageHeight
    // tall and spills below by the overlap, so content placed after this carousel draws over the
    // stage's lower part.
    Box(
        Modifier
            .fillMaxWidth()
            .height(artFrameHeight)
            .pointerInput(count, PagerDragHandler(count, state)),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top, unbounded = true)
                .requiredHeight(stageHeight),
        ) {
            // The art crossfades inside a right-aligned frame. Tapping the image opens the hero
            // shown in that frame.
            Crossfade(
                targetState = hero,
                modifier = Modifier.offset(x = artOffset, y = 0.dp).size(artWidth, artHeight),
                animationSpec = tween(if (LocalLowEnd.current.reducedMotion) 0 else 240),
                label = "art",
            ) { current ->
                if (current != null) {
                    RemoteImage(
                        url = current.backdrop,
                        kind = ImageKind.BACKDROP,
                        modifier = Modifier.fillMaxSize().clickable { open(current) },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // The video sits over the same frame. The DstIn gradient fades its left quarter from
            // transparent, so it blends toward the text column.
            Box(
                Modifier
                    .offset(x = artOffset, y = 0.dp)
                    .size(artWidth, artHeight)
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent {
                        drawContent()
                        drawRect(
                            Brush.horizontalGradient(0f to Color.Transparent, 0.25f to Color.Black),
                            blendMode = BlendMode.DstIn,
                        )
                    },
            ) {
                TrailerPlayer(trailer)
            }
            // Placed 72dp in from the art's right edge and 60dp above 72% of its height. At
            // 1920×1080 that is x = 1848dp and y ≈ 461dp.
            TrailerMuteButton(
                trailer,
                44.dp,
                Modifier.offset(artOffset + artWidth - 72.dp, artHeight * 0.72f - 60.dp),
            )
            if (hero != null) {
                // The bottom padding lifts the text off the stage's bottom: overlap + 36 = 136dp
                // in portrait, or 864 × 0.22 ≈ 190dp in the landscape example.
                Column(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = textStart)
                        .width(textWidth)
                        .padding(bottom = if (portrait) overlap + 36.dp else stageHeight * 0.22f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The logo spans the whole text column. Narrow screens get a smaller height
                    // cap and a smaller fallback font, each with a line height of about 1.02 times
                    // its size.
                    HeroLogo(
                        hero,
                        1f,
                        if (narrow) 110.dp else 132.dp,
                        if (narrow) 34.sp else 44.sp,
                        (if (narrow) 34.68 else 44.88).sp,
                    )
                    AppText(
                        heroMetaLine(hero),
                        AppType.style(
                            size = 15.sp,
                            weight = FontWeight.Medium,
                            color = Color(0xDBFFFFFF),
                            lineHeight = 20.sp,
                        ),
                        maxLines = 1,
                    )
                    if (hero.description.isNotEmpty()) {
                        AppText(
                            hero.description,
                            AppType.style(size = 16.sp, color = Color(0xD1FFFFFF), lineHeight = 24.sp),
                            maxLines = if (portrait) 2 else 4,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    // Play uses the same open callback as tapping the art, so both lead to the
                    // same place.
                    PillButton(
                        text = stringResource(R.string.dorvonor_ui_detail_play),
                        modifier = Modifier.widthIn(min = 132.dp),
                        primary = true,
                        onClick = { open(hero) },
                    )
                }
            }
            // Each small dot box is 28dp wide, so subtracting 14dp per dot centers the row under
            // the art's middle. The y offset lifts the dots to 4dp below the art frame's bottom.
            PageDots(
                heroes.size,
                state.currentPage,
                Modifier
                    .align(Alignment.BottomStart)
                    .offset(artWidth / 2 + artOffset - 14.dp * heroes.size, -(overlap - 4.dp)),
                large = false,
            ) { state.currentPage = it }
        }
    }
}
