/*
 * Runs one of several composable bodies chosen by switchId, casting the two captured values and
 * the three call arguments to the types that branch expects. Each switchId from 0 to 12 has its
 * own branch, and any other value falls to the search-result branch at the end. Most branches take
 * a scope, a Composer and an Int of flags, ask shouldExecute whether to run, and call
 * skipToGroupEnd when it answers false. Stored callbacks and state come from the
 * rememberedValue/updateRememberedValue pair and are rebuilt only when a change check fires or the
 * slot still holds the empty marker. Layout branches open a node with startReusableNode, create or
 * reuse it, set its measure policy, local map, key hash and modifier, and close it with end(true).
 */
package app.ui

import android.graphics.Typeface
import android.support.v4.media.session.ItemText
import android.text.Spannable
import app.action.Action0
import app.action.Action1
import app.action.Action2
import app.action.Action3
import app.anim.AnimatedValue
import animation.transition.MappingLambda
import app.border.Borders
import app.browse.AccountSettingsViewModel
import app.browse.DiscoverPager
import app.browse.FailureResult
import app.browse.GiftRedeemModel
import app.browse.LibraryState
import app.browse.RowFilterState
import app.browse.SearchViewModel
import app.browse.Selectable
import app.browse.SettingsState
import app.browse.WatchFilter
import app.clip.Clipping
import app.collect.CollectorStyle
import app.collect.ItemCollector
import app.common.UnitValue
import app.compose.ComposableLambdas
import app.entry.UiCallbacks
import app.feed.MediaComposables
import app.feed.RefreshAction
import app.font.FontResolver
import app.font.FontWeight
import app.font.ImmutableTypefaceResult
import app.gate.ResultHandler
import app.geometry.PackedOffset
import app.graphics.Colors
import app.grid.GridItemScope
import app.kit.ApiHolder
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.ColumnContent
import app.layout.Columns
import app.layout.FlowScope
import app.layout.Paddings
import app.layout.RowScope
import app.layout.Sizing
import app.lazy.LazyItemScope
import app.modifier.Alignment
import app.modifier.BaseModifier
import app.modifier.Modifier
import app.modifier.ModifierMaterialize
import app.motion.OffsetAnimations
import app.motion.OffsetReader
import app.node.NodeOps
import app.paint.TextPaintState
import app.res.StringResources
import flow.state.Composer
import flow.state.ComposerKt
import flow.state.EmptyMarker
import flow.state.MutableRef
import flow.state.ValueHolder
import app.semantics.Semantics
import app.settings.MarketingRow
import app.settings.ResetAction
import app.settings.FailureParts as UiComponentsKt
import app.shape.Shapes
import app.span.FontSpan
import app.text.FontSpec
import app.text.StyleBuilder
import app.theme.Dimensions as Defaults
import theme.Palette
import app.theme.Sizes
import app.theme.TextStyles
import app.theme.ThemeKeys
import app.transition.AnimatedScope
import app.typeface.TypefaceLink
import app.ui.lists.PersonScreenKt
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.MessagesKt
import tv.dorvonor.core.net.Row
import tv.dorvonor.mobile.R

/**
 * Bodies of three-argument composable lambdas; [switchId] picks the body and
 * [capture1] / [capture2] hold the values each body captured.
 */
class ComposeLambda2(val switchId: Int, val capture1: Any?, val capture2: Any?) : Action3 {

    /**
     * The casts at the top of each branch are preconditions: a capture or argument of another type
     * throws ClassCastException. The return value is unit for most branches, the transformed
     * Modifier for branch 7, and whatever giftFieldBox returns for branch 3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // result and errorText are used only by branch 6; result stays the empty string unless an
        // error message was resolved there.
        var result = ""
        var errorText: String? = null
        val base = BaseModifier.instance
        // empty is the marker compared against rememberedValue to detect a slot that has never
        // been filled.
        val empty = EmptyMarker.instance
        val unit = UnitValue.instance

        when (switchId) {
            // Emits one text button per season in the captured list, with the shared MutableRef
            // holding the currently selected season.
            0 -> {
                val seasons = capture1 as List<*>
                val selected = capture2 as MutableRef<*>
                p1 as FlowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Worked flags: 16 gives (16 and 0x11) = 16, so the second argument is false; 0 or
                // 17 give true. When shouldExecute returns false the chips are not re-emitted and
                // skipToGroupEnd runs instead.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val iterator = seasons.iterator()
                    while (iterator.hasNext()) {
                        val args = arrayOfNulls<Any>(1)
                        // Every list element must be a Number; it is narrowed with toInt, so a
                        // season of 3.0 becomes 3.
                        val season = (iterator.next() as Number).toInt()
                        args[0] = season.toString()
                        val label = StringResources.format(R.string.dorvonor_ui_detail_season, args, composer)
                        // A null ref value means no chip is selected; with the ref holding 3, only
                        // the chip for season 3 gets isSelected true.
                        val current = selected.value as Int?
                        val isSelected = current != null && season == current
                        // Kotlin's Boolean or does not short-circuit, so both change checks run on
                        // every pass even when the first already reports a change.
                        val changed = composer.changedInt(season) or composer.changed(selected)
                        var semanticsBlock = composer.rememberedValue()
                        // The semantics block is rebuilt for a new season or ref, and created on
                        // the first pass when the slot is still empty.
                        if (changed || semanticsBlock === empty) {
                            semanticsBlock = CapturedSwitchFunction(season, selected, 0)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        val chipModifier = Semantics.semantics(base, false, semanticsBlock as Action1)
                        val changedAgain = composer.changed(selected) or composer.changedInt(season)
                        var onClick = composer.rememberedValue()
                        // The click callback follows the same rule, capturing the same season and
                        // ref, so a stale season is never clicked.
                        if (changedAgain || onClick === empty) {
                            onClick = DelayedInvoke(season, selected, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        textButton(label, false, chipModifier, isSelected, false, null, onClick as Action0, composer, 0, 48)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Resolves a typeface for one font spec and attaches it as a FontSpan over the given
            // range of the captured spannable.
            1 -> {
                val spannable = capture1 as Spannable
                val holder = capture2 as MappingHolder
                val spec = p1 as FontSpec
                val start = p2 as Int
                val end = p3 as Int
                val family = spec.family
                val weight = spec.weight
                // Null parts of the spec fall back: weight to FontWeight.normal, style to 0 and
                // synthesis to 65535, so a spec with only a family resolves with all three
                // defaults.
                val resolvedWeight = weight ?: FontWeight.normal
                val style = spec.style
                val styleValue = if (style != null) style.value else 0
                val synthesis = spec.synthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val paintState = holder.fontState as TextPaintState
                val resolved = (paintState.fontResolver as FontResolver).resolve(family, resolvedWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is an ImmutableTypefaceResult is used directly; any other result
                // is first wrapped in a TypefaceLink stored on the paint state.
                if (resolved !is ImmutableTypefaceResult) {
                    // Chain the new result onto the previous one so it stays reachable.
                    val previous = paintState.typefaceLink
                    val link = TypefaceLink(resolved, previous)
                    paintState.typefaceLink = link
                    typeface = link.value as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // The typeface from either path ends up in the same span, covering start to end.
                spannable.setSpan(FontSpan(1, typeface), start, end, 33)
                return unit
            }
            // Wraps the inner field content in a top-start box and overlays a placeholder text
            // while the captured value is empty.
            2 -> {
                val value = capture1 as String
                val placeholder = capture2 as String
                val inner = p1 as Action2
                val composer = p2 as Composer
                var flags = p3 as Int
                // If bits 2 and 4 are both clear, the flags record whether inner changed: flags 0
                // become 4 when changedInstance reports a change, else 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(inner)) 4 else 2
                }
                // Worked flags: 18 gives (18 and 0x13) = 18, so the second argument is false; 2
                // and 4 give true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val policy = Boxes.measurePolicy(Alignment.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterialize.materialize(base, composer)
                    val factory = NodeOps.factory
                    // The node is created with the factory while the composer is inserting,
                    // otherwise the existing node is reused; the setters below then run in the
                    // same order for both.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(NodeOps.setMeasurePolicy, policy, composer)
                    ComposerKt.set(NodeOps.setLocalMap, localMap, composer)
                    ComposerKt.set(NodeOps.setKeyHash, keyHash, composer)
                    ComposerKt.init(composer, NodeOps.initBlock)
                    ComposerKt.set(NodeOps.setModifier, modifier, composer)
                    // Example: value "" with placeholder "Enter code" draws the placeholder; value
                    // "A" or an empty placeholder opens an empty group instead.
                    if (value.length == 0 && placeholder.length > 0) {
                        composer.startReplaceGroup(-1066176665)
                        ApiHolder.text(placeholder, TextStyles.style(ApiHolder.sp(16), null, Colors.fromArgb(1979711487), 0L, 0L, 26), null, 0L, 1, 0, composer, 24576, 44)
                    } else {
                        composer.startReplaceGroup(1308339596)
                    }
                    // Both branches open a replace group, so this end(false) always closes exactly
                    // one.
                    composer.end(false)
                    // inner receives only bits 0xe of the flags, so flags 7 are passed as 6.
                    inner.invoke(composer, flags and 0xe)
                    // Closes the box node opened above, after the inner content so it sits inside
                    // the box.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The gift code field's box: giftFieldBox in PlansScreen.kt.
            3 -> return giftFieldBox(capture1 as GiftRedeemModel, capture2 as StyleBuilder, p1 as Action2, p2 as Composer, p3 as Int)
            // Shows the empty-list message for a filtered row list, chosen by the current watch
            // filter.
            4 -> {
                val filterState = capture1 as RowFilterState
                val dimens = capture2 as Defaults
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Only WATCHED selects the watched message; every other filter value gets the
                    // unwatched one.
                    val res = if (filterState.getFilters().watched == WatchFilter.WATCHED) R.string.b_watched_empty else R.string.b_unwatched_empty
                    val emptyText = StringResources.get(res, composer)
                    // The text fills the width, with side padding taken from dimens.
                    ApiHolder.text(emptyText, TextStyles.style(ApiHolder.sp(18), null, 0L, ApiHolder.em(1.4), 0L, 22),
                            Paddings.pad(Sizing.fillWidth(base, 1.0f), dimens.horizontalPadding(), 32), 0L, 0, 3, composer, 0, 24)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Shows a row's title as a header item, padded by the dimens horizontal padding on
            // both sides.
            5 -> {
                val row = capture1 as Row
                val dimens = capture2 as Defaults
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val title = row.title
                    val titleStyle = MediaComposables.rowTitleStyle(composer)
                    val padding = Paddings.padSides(base, dimens.horizontalPadding(), 20f, dimens.horizontalPadding(), 14)
                    var semanticsBlock = composer.rememberedValue()
                    // There is no change check here, so the semantics block is created once and
                    // kept for every later pass.
                    if (semanticsBlock === empty) {
                        semanticsBlock = UiCallbacks(24)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    ApiHolder.text(title, titleStyle, Semantics.semantics(padding, false, semanticsBlock as Action1), 0L, 3, 0, composer, 24576, 40)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Shows either a failure message with retry, or a note that the asset kind has nothing
            // yet, depending on the pager state.
            6 -> {
                val discoverPager = capture1 as DiscoverPager
                val assetKind = capture2 as String
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    if (discoverPager.isFailed()) {
                        composer.startReplaceGroup(372869523)
                        val error = discoverPager.error.value as Throwable?
                        if (error == null) {
                            composer.startReplaceGroup(-1325930399)
                        } else {
                            composer.startReplaceGroup(-1325930398)
                            // The throwable is mapped to a catalogue failure message and resolved
                            // to text through the composer.
                            errorText = StringResources.resolve(MessagesKt.catalogueFailure(error), composer)
                        }
                        composer.end(false)
                        if (errorText != null) {
                            result = errorText
                        }
                        // The retry callback is rebuilt whenever a different pager instance
                        // arrives, so retry always refreshes the current pager.
                        val changed = composer.changedInstance(discoverPager)
                        var onRetry = composer.rememberedValue()
                        if (changed || onRetry === empty) {
                            onRetry = RefreshAction(discoverPager, 2)
                            composer.updateRememberedValue(onRetry)
                        }
                        // The true argument separates this call from the non-failure message
                        // below, which passes false.
                        MediaComposables.statusMessage(result, true, onRetry as Action0, composer, 48)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(372872647)
                        // The asset kind is the only format argument, for example "movies" for a
                        // movie list.
                        val nothingYet = StringResources.format(R.string.b_kind_nothing_in_yet, arrayOf<Any?>(assetKind), composer)
                        var onAction = composer.rememberedValue()
                        // This action has no change check, so one instance is created and reused
                        // on every pass.
                        if (onAction === empty) {
                            onAction = ScreenFactory(9)
                            composer.updateRememberedValue(onAction)
                        }
                        MediaComposables.statusMessage(nothingYet, false, onAction as Action0, composer, 432)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Builds a Modifier whose offset follows a derived target, animating from the previous
            // value instead of jumping.
            7 -> {
                val calculation = capture1 as Action0
                val transform = capture2 as Action1
                p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // Everything in this branch sits in one replace group, closed by end(false) just
                // before the return.
                composer.startReplaceGroup(759876635)
                var remembered = composer.rememberedValue()
                // The derived state is created once from the first calculation; later passes reuse
                // it because this slot is refilled only while empty.
                if (remembered === empty) {
                    remembered = ComposerKt.derivedState(calculation)
                    composer.updateRememberedValue(remembered)
                }
                val target = remembered as ValueHolder
                var animatableValue = composer.rememberedValue()
                // The animated value starts at the target's current packed offset on the first
                // pass, with the visibility threshold taken from OffsetAnimations.
                if (animatableValue === empty) {
                    val packed = (target.value as PackedOffset).packed
                    val initial = PackedOffset(packed)
                    val converter = OffsetAnimations.converter
                    val threshold = OffsetAnimations.threshold
                    val visibilityThreshold = PackedOffset(threshold)
                    animatableValue = AnimatedValue(initial, converter, visibilityThreshold)
                    composer.updateRememberedValue(animatableValue)
                }
                val animated = animatableValue as AnimatedValue
                val changed = composer.changedInstance(animated)
                var effect = composer.rememberedValue()
                // The effect block captures target and animated and is rebuilt when a different
                // AnimatedValue instance is remembered.
                if (changed || effect === empty) {
                    effect = ComposeBlock2(target, animated, null, 22)
                    composer.updateRememberedValue(effect)
                }
                // The launched effect is keyed on unit, so its key stays the same on every pass.
                ComposerKt.launchedEffect(effect as Action2, unit, composer)
                val state = animated.state
                val stateChanged = composer.changed(state)
                var reader = composer.rememberedValue()
                // The reader reads the animated state and is rebuilt when that state object
                // changes.
                if (stateChanged || reader === empty) {
                    reader = OffsetReader(state, 0)
                    composer.updateRememberedValue(reader)
                }
                // transform turns the reader into the Modifier returned from this branch.
                val transformed = transform.invoke(reader as Action0) as Modifier
                composer.end(false)
                return transformed
            }
            // Shows an item's name, subtitle and optional description in a width-limited column.
            8 -> {
                val item = capture1 as Item?
                val dimens = capture2 as Defaults
                p1 as AnimatedScope
                val composer = p2 as Composer
                p3 as Int
                // A null item emits nothing and the branch just returns unit.
                if (item != null) {
                    val textSecondary = (composer.consume(ThemeKeys.palette) as Palette).secondary
                    val startPadding = dimens.horizontalPadding()
                    val endPadding = dimens.horizontalPadding()
                    // Side padding comes from dimens with 12 on top, and the width is capped at
                    // 760.
                    val widthLimited = Sizing.limitWidth(Paddings.padEdges(BaseModifier.instance, startPadding, 12f, endPadding, 0.0f, 8), 0.0f, 760f, 1)
                    // Children are stacked with 4 units of spacing and aligned to the start.
                    val column = Columns.measurePolicy(Arrangements.spacedBy(4f), Alignment.start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterialize.materialize(widthLimited, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(NodeOps.setMeasurePolicy, column, composer)
                    ComposerKt.set(NodeOps.setLocalMap, localMap, composer)
                    ComposerKt.set(NodeOps.setKeyHash, keyHash, composer)
                    ComposerKt.init(composer, NodeOps.initBlock)
                    ComposerKt.set(NodeOps.setModifier, modifier, composer)
                    val name = item.name
                    // Compact layouts shrink the text: the name is 17 sp instead of 20, and the
                    // subtitle and description are 13 instead of 15.
                    ApiHolder.text(name,
                            TextStyles.style(if (dimens.isCompact()) ApiHolder.sp(17) else ApiHolder.sp(20), FontWeight.bold, 0L, ApiHolder.em(1.25), 0L, 20),
                            null, 0L, 2, 0, composer, 24576, 44)
                    ApiHolder.text(ItemText.subtitle(item),
                            TextStyles.style(if (dimens.isCompact()) ApiHolder.sp(13) else ApiHolder.sp(15), null, textSecondary, ApiHolder.em(1.3), 0L, 18),
                            null, 0L, 1, 0, composer, 24576, 44)
                    // The description is drawn only when it is not empty; both branches open a
                    // replace group so the following end(false) always matches.
                    if (item.description.length > 0) {
                        composer.startReplaceGroup(960550446)
                        ApiHolder.text(item.description,
                                TextStyles.style(if (dimens.isCompact()) ApiHolder.sp(13) else ApiHolder.sp(15), null, textSecondary, ApiHolder.em(1.45), 0L, 18),
                                null, 0L, 2, 0, composer, 24576, 44)
                    } else {
                        composer.startReplaceGroup(-287590963)
                    }
                    composer.end(false)
                    // Closes the column node opened for this item.
                    composer.end(true)
                }
                return unit
            }
            // Shows the library failure card: title, reason, details and a bordered retry button.
            9 -> {
                val state = capture1 as LibraryState
                val viewModel = capture2 as app.browse.AvatarPickerModel
                p1 as GridItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Worked flags: 16 makes active false, while 0 and 17 make it true.
                val active = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, active)) {
                    val padded = Paddings.pad(Sizing.fillWidth(base, 1.0f), 24f, 44)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        // This semantics block has no change check, so it is created once and
                        // reused.
                        semanticsBlock = MappingLambda(29)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val columnModifier = Semantics.semantics(padded, false, semanticsBlock as Action1)
                    val horizontal = Alignment.centerHorizontally
                    // The column centres its children horizontally with 6 units between them.
                    val column = Columns.measurePolicy(Arrangements.spacedBy(6f), horizontal, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterialize.materialize(columnModifier, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposerKt.set(setMeasurePolicy, column, composer)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposerKt.set(setLocalMap, localMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    ComposerKt.set(setKeyHash, keyHash, composer)
                    val initBlock = NodeOps.initBlock
                    ComposerKt.init(composer, initBlock)
                    val setModifier = NodeOps.setModifier
                    ComposerKt.set(setModifier, modifier, composer)
                    val title = StringResources.get(R.string.d_library_failed, composer)
                    val titleSize = ApiHolder.spDecimal(15.2)
                    val semiBold = FontWeight.semiBold
                    ApiHolder.text(title, TextStyles.style(titleSize, semiBold, 0L, ApiHolder.em(1.3), 0L, 20),
                            Paddings.padEdges(base, 0.0f, 10f, 0.0f, 0.0f, 13), 0L, 0, 3, composer, 384, 24)
                    // The captured state must be a FailureResult here; the error's reason and
                    // details both come from it.
                    val failure = state as FailureResult
                    ApiHolder.text(UiComponentsKt.failureText(failure.error.reason, composer),
                            TextStyles.style(ApiHolder.spDecimal(13.6), null, UiComponentsKt.mutedColor, ApiHolder.em(1.5), 0L, 18),
                            Sizing.limitWidth(base, 0.0f, 300f, 1), 0L, 0, 3, composer, 384, 24)
                    // The details block is capped at 340 wide, wider than the 300 cap on the
                    // reason text above.
                    UiComponentsKt.failureDetails(failure.error, Sizing.limitWidth(base, 0.0f, 340f, 1), 0L, composer, 56, 4)
                    val buttonArea = Sizing.heightRange(Paddings.padEdges(base, 0.0f, 12f, 0.0f, 0.0f, 13), Sizes.buttonHeight, 0.0f, 2)
                    val shape = Shapes.rounded
                    // The button area is clipped to the rounded shape first and then given a
                    // 1-wide border in the same shape.
                    val bordered = Borders.border(Clipping.clip(buttonArea, shape), 1f, Colors.fromArgb(1308622847), shape)
                    val retryLabel = StringResources.get(R.string.dorvonor_entry_try_again, composer)
                    // The retry action is rebuilt when a different view model instance arrives, so
                    // it always resets the current model.
                    val changed = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (changed || onRetry === empty) {
                        onRetry = ResetAction(viewModel, 1)
                        composer.updateRememberedValue(onRetry)
                    }
                    // The pressable is labelled with the same try-again text that is drawn inside
                    // it.
                    val buttonModifier = Paddings.padAxes(ApiHolder.pressable(bordered, retryLabel, 0, 0.0f, false, onRetry as Action0, composer, 14), 20f, 0.0f, 2)
                    // The button's centred box is a second node nested in the column, built with
                    // the same factory and setters.
                    val boxPolicy = Boxes.measurePolicy(Alignment.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxModifier = ModifierMaterialize.materialize(buttonModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(setMeasurePolicy, boxPolicy, composer)
                    ComposerKt.set(setLocalMap, boxLocalMap, composer)
                    ComposerKt.set(setKeyHash, boxKeyHash, composer)
                    ComposerKt.init(composer, initBlock)
                    ComposerKt.set(setModifier, boxModifier, composer)
                    ApiHolder.text(StringResources.get(R.string.dorvonor_entry_try_again, composer),
                            TextStyles.style(ApiHolder.sp(15), semiBold, 0L, ApiHolder.sp(20), 0L, 20), null, 0L, 0, 0, composer, 0, 60)
                    // The first end(true) closes the button box and the second closes the column,
                    // in that order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The settings' account section: AccountContent in SettingsParts.kt (its session is the
            // navigator's, the ResultHandler captured here).
            10 -> {
                app.entry.draw(u0.e0_2.of(p2)) { app.settings.AccountContent(capture1 as SettingsState, navigation.LocalNavigator.current) }
                return unit
            }
            // The marketing row's content: MarketingRow in SettingsParts.kt.
            11 -> {
                app.entry.draw(u0.e0_2.of(p2)) { with(p1 as androidx.compose.foundation.layout.RowScope) { MarketingRow(capture1 as String, capture2 as SettingsState) } }
                return unit
            }
            // Collects entries from the captured content block and renders them with the captured
            // style.
            12 -> {
                val content = capture1 as Action1
                val collectorStyle = capture2 as CollectorStyle
                p1 as ColumnContent
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // One collector instance is kept per slot and reused on later passes.
                        remembered = ItemCollector()
                        composer.updateRememberedValue(remembered)
                    }
                    val collector = remembered as ItemCollector
                    // Rebuild the collected entries on every pass before rendering them.
                    collector.entries.clear()
                    // content must fill the collector before render runs, since render draws
                    // whatever the collector holds at that moment.
                    content.invoke(collector)
                    collector.render(collectorStyle, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Every switchId not handled above reaches this branch, including negative numbers
                // and values above 12.
                val selectable = capture1 as Selectable
                val viewModel = capture2 as SearchViewModel
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The inner ComposeLambda, branch 23 with the same captures, is wrapped with a
                    // fixed key and drawn inside the person-screen frame.
                    PersonScreenKt.frame(ComposableLambdas.create(282537841, ComposeLambda(23, selectable, viewModel), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
