/*
 * Packs several Compose UI bodies into one two-argument callable: the five captured slots hold one
 * branch's inputs, and branch picks which body call2 runs. Branch 0 passes pointer drag data to
 * dragSeek, branches 1 and 3 emit layout nodes directly through the composer, and the rest pass
 * their slots on to composables in other classes. For the composable branches, param1 is the
 * Composer and param2 is the changed-flags Int. Each slot must hold the type its branch casts it
 * to, in the order the matching constructor stored it.
 */
package app.ui

import android.support.v4.media.session.DetailRows
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import animation.Scope
import animation.transition.Transition
import animation.TransitionComposables
import animation.TransitionSpec
import app.avatar.ToggleStyleBlock
import app.common.AnswerLink
import app.common.UnitValue
import draw.DrawModifiers
import drawing.Brush
import app.feed.FeedState
import foundation.Arrangements
import foundation.BoxPolicies
import foundation.ColumnPolicies
import foundation.Paddings
import foundation.Sizing
import app.action.Action0
import app.action.Action1
import app.action.Action2
import graphics.ColorValues
import graphics.TileMode
import items.ItemRows
import kotlin.jvm.internal.Ref
import layout.LayoutCallbacks
import material.Widgets
import models.SectionModel
import modifier.Alignments
import modifier.FillModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import nodes.NodeUpdates
import flow.state.BooleanState
import runtime.ComposeUpdates
import flow.state.Composer
import runtime.Composers
import flow.state.IntCounter
import screens.SectionScreens
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import slots.Content
import surfaces.BoxModifiers
import text.FontWeights
import theme.Color2
import theme.ColorScheme
import theme.RadiusConstants
import theme.Style
import theme.TouchSizeConstants
import tv.dorvonor.core.play.PlayerUi

/**
 * Two-argument lambda holding up to five captured values; [branch] selects which body runs.
 */
class PlayerControlsContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?, @JvmField val branch: Int) : Action2 {

    /**
     * Seven-argument form that drops its sixth argument and keeps only branch, so both forms build
     * the same instance.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, unusedFlag: Int, branch: Int) : this(first, second, third, fourth, fifth, branch)

    /**
     * Builds a branch-1 instance and stores the arguments in slot order modifier, block, content,
     * state, onAction, which is the order branch 1 reads them back; passing them straight through
     * would put the Brush in the wrong slot.
     */
    constructor(modifier: Modifier?, state: BooleanState?, block: Brush?, content: Content?, onAction: Action0?) : this(modifier, block, content, state, onAction, 1)

    /**
     * Casts the captured slots and params according to branch and runs that body. A slot of the
     * wrong type throws ClassCastException. Branch 0 returns whatever dragSeek returns, and every
     * other branch returns UnitValue.INSTANCE.
     */
    override fun call2(param1: Any?, param2: Any?): Any? {
        // Remembered slots that hold this marker have not been filled yet, so the branches that
        // cache objects compare against it to decide whether to build one.
        val emptyMarker = Composers.EMPTY
        val unitValue = UnitValue.INSTANCE
        when (branch) {
            // Drawn by dragSeek (PlayerGestures.kt), which takes the captured values in the same order.
            0 -> return dragSeek(first as Ref.FloatRef, second as PointerInputScope, third as PlayerUi, fourth as BooleanState?, fifth as IntCounter, param1 as PointerInputChange, param2 as Float)
            1 -> {
                // Branch 1 emits one box node whose modifier reports placement to a cached
                // StateCallbacks and whose children are block and then content.
                val modifier = first as Modifier?
                val state = fourth as BooleanState?
                val block = second as Brush
                val content = third as Content
                val onAction = fifth as Action0?
                val composer = param1 as Composer
                // The low bit and a check that the two low bits are not 0b10 go to shouldExecute;
                // when it returns false, the whole group is skipped and nothing inside is emitted
                // again.
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 0b01, (changed and 0b11) != 0b10)) {
                    var callback = composer.rememberedValue()
                    // Built only while the slot holds the marker and never compared against state
                    // afterward, so later passes reuse the callback made with the state seen on
                    // first composition.
                    if (callback === emptyMarker) { callback = StateCallbacks(state, 11); composer.updateRememberedValue(callback) }
                    // Wraps the caller's modifier so the cached callback receives this node's
                    // placement.
                    val placed = LayoutCallbacks.onPlaced(modifier, callback as Action1)
                    val policy = BoxPolicies.measurePolicy(Alignments.boxAlignment, true)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(placed, composer)
                    // The create-or-reuse step, the four node setters and the children must all
                    // run between startReusableNode and end(true) so they apply to this node and
                    // block and content become its children.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(NodeUpdates.nodeFactory) else composer.useNode()
                    ComposeUpdates.set(NodeUpdates.setMeasurePolicy, policy, composer)
                    ComposeUpdates.set(NodeUpdates.setLocalMap, locals, composer)
                    ComposeUpdates.set(NodeUpdates.setKeyHash, keyHash, composer)
                    ComposeUpdates.updateKeyHash(composer, NodeUpdates.applyKeyHash)
                    ComposeUpdates.set(NodeUpdates.setModifier, materialized, composer)
                    // Block is composed before content, so it comes first among the box's
                    // children.
                    block.compose(composer, 0)
                    content.show(onAction, composer, 0b0110)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return unitValue
            }
            2 -> {
                // Branch 2 forwards all five slots to sectionList with freshly computed changed
                // flags.
                val model = first as SectionModel?
                val list = second as List<*>?
                val onFirst = third as Action1?
                val onSecond = fourth as Action1?
                val onAction = fifth as Action0?
                val composer = param1 as Composer
                SectionScreens.sectionList(model, list, onFirst, onSecond, onAction, composer, ComposeUpdates.updateChangedFlags(1))
                return unitValue
            }
            3 -> {
                // Branch 3 draws a scrollable, bordered panel listing one clickable text row per
                // list entry and highlights the entry whose key equals selected.
                val colors = first as ColorScheme
                val list = second as List<*>
                val selected = third
                val onSelect = fourth as Action1?
                val feed = fifth as FeedState?
                val composer = param1 as Composer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 0b01, (changed and 0b11) != 0b10)) {
                    // Each following step wraps the previous modifier, so the chain order is width
                    // and height limits, shadow, clip, background, border, vertical scroll, then 4
                    // padding.
                    val base = FillModifier.INSTANCE
                    val widthLimited = Sizing.widthIn(base, 180f, 320f)
                    val heightLimited = Sizing.heightIn(widthLimited, 0f, 320f, 1)
                    val radius = RadiusConstants.cornerRadius
                    // The shadow and the clip use the same rounded shape with the same radius, and
                    // the border uses it again, so all three outlines match.
                    val clipped = DrawModifiers.clip(DrawModifiers.shadow(heightLimited, 30f, RoundedShapes.rounded(radius), 0L, 28), RoundedShapes.rounded(radius))
                    val surfaceColor = colors.background
                    val rectangle = TileMode.rectangle
                    val withBackground = BoxModifiers.background(clipped, surfaceColor, rectangle)
                    val bordered = BoxModifiers.border(withBackground, 1f, Color2.outline, RoundedShapes.rounded(radius))
                    val scrolled = BoxModifiers.verticalScroll(bordered, BoxModifiers.rememberScrollState(composer), true)
                    val padded = Paddings.all(scrolled, 4f)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(NodeUpdates.nodeFactory) else composer.useNode()
                    ComposeUpdates.set(NodeUpdates.setMeasurePolicy, columnPolicy, composer)
                    ComposeUpdates.set(NodeUpdates.setLocalMap, locals, composer)
                    ComposeUpdates.set(NodeUpdates.setKeyHash, keyHash, composer)
                    ComposeUpdates.updateKeyHash(composer, NodeUpdates.applyKeyHash)
                    ComposeUpdates.set(NodeUpdates.setModifier, materialized, composer)
                    // The replace group encloses the whole loop and is closed by end(false) before
                    // the column node's end(true); swapping those two calls would break the group
                    // nesting.
                    composer.startReplaceGroup(-1736996728)
                    // Every element is cast to AnswerLink, whose first value is the key compared
                    // with selected and whose second value is the label. An empty list emits an
                    // empty column.
                    for (item in list as List<AnswerLink>) {
                        val key = item.first
                        val label = item.second as String?
                        val isSelected = key == selected
                        val itemBackground = BoxModifiers.background(
                            DrawModifiers.clip(Sizing.heightIn(Sizing.fillMaxWidth(base, 1.0f), TouchSizeConstants.minHeight, 0.0f, 2), RoundedShapes.rounded(8f)),
                            if (isSelected) TileMode.color(452984831) else ColorValues.transparent,
                            rectangle
                        )
                        // The semantics block is rebuilt only when isSelected differs from the
                        // previous pass or the slot is empty. Otherwise the cached
                        // ToggleStyleBlock is kept.
                        val selectedChanged = composer.changed(isSelected)
                        var semanticsBlock = composer.rememberedValue()
                        if (selectedChanged || semanticsBlock === emptyMarker) {
                            semanticsBlock = ToggleStyleBlock(isSelected, 3)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        val withSemantics = SemanticsModifiers.semantics(itemBackground, false, semanticsBlock as Action1)
                        // Non-short-circuit so every input is recorded.
                        val inputsChanged = composer.changedValue(onSelect) or composer.changedInstance(key) or composer.changedInstance(feed)
                        // The click handler is rebuilt only when onSelect, key or feed changed, so
                        // an item whose inputs stay the same keeps the same Action0 instance
                        // across passes.
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === emptyMarker) {
                            onClick = SelectionCallbacks(onSelect, key, feed, 12)
                            composer.updateRememberedValue(onClick)
                        }
                        // The symmetric padding of 12 wraps the clickable modifier, so it sits
                        // outside the click area that clickableItem sets up.
                        val itemModifier = Paddings.symmetric(
                            Widgets.clickableItem(
                                withSemantics,
                                label,
                                0, 0.0f, false,
                                onClick as Action0,
                                composer,
                                14
                            ),
                            12f, 0.0f, 2
                        )
                        // Each item gets its own box node, built with the same create-or-reuse and
                        // setter sequence as the column, inside the column's node.
                        val boxPolicy = BoxPolicies.measurePolicy(Alignments.itemAlignment, false)
                        val itemKeyHash = composer.compositeKeyHash.hashCode()
                        val itemLocals = composer.currentCompositionLocalMap()
                        val itemMaterialized = ModifierMaterializer.materialize(itemModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(NodeUpdates.nodeFactory) else composer.useNode()
                        ComposeUpdates.set(NodeUpdates.setMeasurePolicy, boxPolicy, composer)
                        ComposeUpdates.set(NodeUpdates.setLocalMap, itemLocals, composer)
                        ComposeUpdates.set(NodeUpdates.setKeyHash, itemKeyHash, composer)
                        ComposeUpdates.updateKeyHash(composer, NodeUpdates.applyKeyHash)
                        ComposeUpdates.set(NodeUpdates.setModifier, itemMaterialized, composer)
                        val typeface = Style.typeface
                        // The selected item's label uses the emphasized weight and the others use
                        // the regular one. The color comes from colors.content either way, so
                        // selection shows through the weight and the row background.
                        Widgets.text(label, Style.textStyle(
                            Widgets.sp(14),
                            if (isSelected) FontWeights.emphasized else FontWeights.regular, colors.content, 0L, 0L, 24),
                            null, 0L, 1,
                            0,
                            composer, 24576, 44
                        )
                        // Closes the item box, so the next item becomes its sibling and not its
                        // child.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return unitValue
            }
            4 -> {
                // Branch 4 forwards the four strings and the Brush to detailRow.
                val title = first as String?
                val subtitle = second as String?
                val detail = third as String?
                val extra = fourth as String?
                val block = fifth as Brush?
                val composer = param1 as Composer
                DetailRows.detailRow(title, subtitle, detail, extra, block, composer, ComposeUpdates.updateChangedFlags(24577))
                return unitValue
            }
            5 -> {
                // Branch 5 forwards the transition, scope, start and end values, and spec to
                // animate.
                val transition = first as Transition?
                val scope = second as Scope?
                val start = third as Float?
                val end = fourth as Float?
                val spec = fifth as TransitionSpec?
                val composer = param1 as Composer
                TransitionComposables.animate(transition, scope, start, end, spec, composer, ComposeUpdates.updateChangedFlags(1))
                return unitValue
            }
            6 -> {
                // Branch 6 forwards to choiceRow.
                val title = first as String?
                val list = second as List<*>?
                val selected = third as String?
                val modifier = fourth as Modifier?
                val onSelect = fifth as Action1?
                val composer = param1 as Composer
                ItemRows.choiceRow(title, list, selected, modifier, onSelect, composer, ComposeUpdates.updateChangedFlags(1))
                return unitValue
            }
            else -> {
                // Every branch number other than 0 to 6 lands here and forwards to valueRow.
                val title = first as String?
                val subtitle = second as String?
                val detail = third as String?
                val value = fourth as Float?
                val onAction = fifth as Action0?
                val composer = param1 as Composer
                ItemRows.valueRow(title, subtitle, detail, value, onAction, composer, ComposeUpdates.updateChangedFlags(1))
                return unitValue
            }
        }
    }

}
