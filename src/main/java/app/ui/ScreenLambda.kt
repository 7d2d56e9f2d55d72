/*
 * Renders the bodies of several screens through one three-argument function, whose invoke picks a
 * branch by switchId. Each branch casts captured1 to captured4 to its own types, so whoever builds
 * an instance must pass captured values that match the branch its switchId selects. The second
 * argument is always the Composer, and the third is the changed-flags Int except in branch 1. The
 * first argument is a Modifier for branch 1, a ChipScope for the default branch, and otherwise
 * unused. Branch 1 returns a Modifier, and every other branch returns whatever it draws with,
 * which is Unit for branches 3, 5 and the default.
 */
package app.ui

import android.support.v4.media.session.b_2
import app.account.AccountAction
import app.account.SignInModel
import app.auth.SocialButtons
import app.avatar.Icons
import app.browse.DiscoverFilters
import app.browse.DiscoverModel
import app.browse.DiscoverSection
import app.ui.ItemHolder
import app.browse.LibrarySort
import app.browse.PasswordResetModel
import app.browse.SortDefaults
import app.browse.SortOptions
import app.discover.FilterRows
import app.discover.FilterSheet
import app.discover.YearSelect
import app.library.PickerRows
import app.library.TitleSemantics
import theme.AppColors
import theme.AppType
import theme.ColorConstants
import flow.state.Composables
import flow.state.Composer
import flow.state.ComposerKt
import flow.state.MutableRef
import flow.state.MutableState
import app.text3.Strings
import ui.base.BaseModifiers
import ui.chip.ChipContent
import ui.chip.ChipScope
import ui.chip.ChipStyle
import ui.coords.BoundsRef
import ui.cursor.CursorState
import ui.decor.TextDecor
import ui.draw.DrawModifiers
import ui.effects.EffectBlock
import ui.field.CursorDrawer
import ui.field.FieldState
import ui.focus.Focus
import ui.focus.FocusRequester
import ui.font.FontWeights
import ui.graphics.Colors
import ui.graphics.Paint
import ui.graphics.SolidPaint
import ui.input.FieldValue
import ui.input.OffsetMap
import ui.internal.Checks
import ui.kit.Widgets
import ui.layout.Arrangements
import ui.layout.BoxPolicies
import ui.layout.ColumnPolicies
import ui.layout.Paddings
import ui.layout.RowPolicies
import ui.layout.Sizes
import ui.measure.Positioning
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.Modifier
import ui.modifier.Modifiers
import ui.node.NodeOps
import ui.picker.PickerBoundsCallback
import ui.picker.PickerSelect
import ui.platform.Locals
import ui.platform.Tags
import ui.platform.WindowStateImpl
import ui.semantics.Semantics
import ui.shape.Shapes
import ui.text.Selection
import ui.text.TextStyle
import java.util.Locale
import java.util.regex.Pattern
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerPhase
import tv.dorvonor.core.play.PlayerUi
import tv.dorvonor.mobile.R

/** Composable bodies of several screens, selected by [switchId]. */
class ScreenLambda(
    val captured1: Any?, val captured2: Any?, val captured3: Any?, val captured4: Any?,
    val switchId: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes switchId at 6, which matches no explicit case in invoke, so calls fall through to the
     * chip branch. That branch casts captured1 to captured4 in this same order: label, chipStyle,
     * content, onClick.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        chipStyle: ChipStyle,
        content: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Any?,
    ) : this(label, chipStyle, content, onClick, 6)

    /**
     * Emits a column holding a title row and a horizontally scrolling row with one picker per
     * LibrarySort entry. Every layout node follows the same sequence: startReusableNode, then
     * create or reuse the node, then set the measure policy, locals, key hash, deferred command
     * and modifier, then the children, then end(true). The node must exist before its properties
     * are set, and every start needs its matching end, or the composer's group structure goes out
     * of step.
     */
    private fun renderPickerItems(_c: Any?, composer: Any?, changed: Any?): Any? {
        val colors = captured1 as theme.ScreenSpec
        val holder = captured2 as app.browse.AvatarPickerModel
        val defaults = captured3 as SortDefaults
        val boundsRef = captured4 as BoundsRef
        val c = composer as Composer
        val dirty = changed as Int
        // When the composer reports no change and allows skipping, the whole body is skipped
        // through skipToGroupEnd in the else branch, and the previous output stays.
        if (c.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
            val modifier = EmptyModifier.instance
            // Compact layouts get 16 of top padding and others get 56 + 16 = 72.
            val outer = Paddings.padding(Paddings.insets(modifier), 0.0f, if (colors.isCompact) 16f else 56f + 16, 0.0f, 0.0f, 13)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnAlign, c, 0)
            // The key hash and composition locals are read before the node starts and are written
            // onto it once it is created or reused.
            val columnHash = c.compoundKeyHash.hashCode()
            val columnLocals = c.currentCompositionLocalMap()
            val columnModifier = Modifiers.materialize(outer, c)
            val create = NodeOps.create
            c.startReusableNode()
            // Inserting means nothing exists yet at this position, so a new node is built; on
            // recomposition the existing node is reused and only its properties are refreshed.
            if (c.inserting) {
                c.createNode(create)
            } else {
                c.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Composables.set(setMeasurePolicy, columnPolicy, c)
            val setLocalMap = NodeOps.setLocalMap
            Composables.set(setLocalMap, columnLocals, c)
            val setKeyHash = NodeOps.setKeyHash
            Composables.set(setKeyHash, columnHash, c)
            val applyDeferred = NodeOps.applyDeferred
            Composables.applyCommand(c, applyDeferred)
            val setModifier = NodeOps.setModifier
            Composables.set(setModifier, columnModifier, c)

            // title row with the item count
            val titleOuter = Paddings.padding(modifier, 0.0f, if (colors.isCompact) 8f else 22f, 0.0f, if (colors.isCompact) 12f else 16f, 5)
            val titleAlign = Alignments.titleAlign
            val gap = 8f
            val titlePolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(gap), titleAlign, c, 54)
            val titleHash = c.compoundKeyHash.hashCode()
            val titleLocals = c.currentCompositionLocalMap()
            val titleModifier = Modifiers.materialize(titleOuter, c)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(create)
            } else {
                c.useNode()
            }
            Composables.set(setMeasurePolicy, titlePolicy, c)
            Composables.set(setLocalMap, titleLocals, c)
            Composables.set(setKeyHash, titleHash, c)
            Composables.applyCommand(c, applyDeferred)
            Composables.set(setModifier, titleModifier, c)
            val title = Strings.stringResource(R.string.dorvonor_ui_library_title, c)
            val titleStyle = AppType.style(Widgets.sp(if (colors.isCompact) 28 else 32), FontWeights.titleWeight, 0L, Widgets.em(1.15), Widgets.em(-0.02), 4)
            // Nothing is compared here, so the TitleSemantics is made on the first composition and
            // reused on every later one.
            var titleSemantics = c.rememberedValue()
            val empty = ComposerKt.empty
            if (titleSemantics === empty) {
                titleSemantics = TitleSemantics(0)
                c.updateRememberedValue(titleSemantics)
            }
            Widgets.text(title, titleStyle, Semantics.semantics(modifier, false, titleSemantics as (Any?) -> Any?), 0L, 0, 0, c, 0, 56)
            // The count badge appears only when facets is non-empty. Each branch opens a replace
            // group with its own key, so the composer treats "badge" and "no badge" as different
            // shapes, and the end(false) below closes whichever group was opened.
            if (!holder.facets().isEmpty()) {
                c.startReplaceGroup(-1595898986)
                Widgets.text(
                    holder.facets().size.toString(),
                    AppType.style(Widgets.sp(12), FontWeights.badgeWeight, AppColors.accent, Widgets.em(1.15), 0L, 16),
                    Paddings.padding(modifier, 0.0f, 0.0f, 0.0f, 4f, 7), 0L, 0, 0, c, 384, 56,
                )
            } else {
                c.startReplaceGroup(2066860074)
            }
            c.end(false)
            // Closes the title row node.
            c.end(true)

            // horizontally scrolling row of sort pickers
            val rowOuter = Paddings.padding(BaseModifiers.horizontalScroll(Sizes.fillWidth(modifier, 1.0f), BaseModifiers.rememberScroll(c), false), 0.0f, 0.0f, 0.0f, 16f, 7)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(gap), Alignments.rowAlign, c, 6)
            val rowHash = c.compoundKeyHash.hashCode()
            val rowLocals = c.currentCompositionLocalMap()
            val rowModifier = Modifiers.materialize(rowOuter, c)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(create)
            } else {
                c.useNode()
            }
            Composables.set(setMeasurePolicy, rowPolicy, c)
            Composables.set(setLocalMap, rowLocals, c)
            Composables.set(setKeyHash, rowHash, c)
            Composables.applyCommand(c, applyDeferred)
            Composables.set(setModifier, rowModifier, c)
            // Wraps the loop in one replace group, so the pickers are tracked together.
            c.startReplaceGroup(-41153067)
            // The pickers follow the declaration order of LibrarySort.entries.
            for (sort in LibrarySort.entries) {
                val label = PickerRows.label(sort, c)
                val items = holder.facets()
                val filter = holder.sortMode.value
                // Looks up the option whose key equals the current filter's selection for this
                // sort. If none matches, option is null, and the label falls back to
                // defaults.allLabel.
                val option = SortOptions.forField(sort, items, defaults).firstOrNull { it.key == filter.select(sort) }
                val rawLabel = option?.label ?: defaults.allLabel
                // drop a trailing count such as " (12)"
                val shownLabel = Pattern.compile("\\s+\\(\\d+\\)$").matcher(rawLabel).replaceAll("")
                val selected = holder.selected.value == sort
                // Locale.ROOT keeps the lowercased tag the same on every device locale, so UI
                // tests can find "d-picker:" plus the lowercased entry name.
                val tagName = sort.name.lowercase(Locale.ROOT)
                val tagged = Tags.testTag(modifier, "d-picker:" + tagName)
                val sortChanged = c.changedInt(sort.ordinal)
                var boundsCallback = c.rememberedValue()
                // The bounds callback is rebuilt only when the sort's ordinal changes, and it
                // records this picker's position into boundsRef under that sort.
                if (sortChanged || boundsCallback === empty) {
                    boundsCallback = PickerBoundsCallback(16, boundsRef, sort)
                    c.updateRememberedValue(boundsCallback)
                }
                val positioned = Positioning.onPositioned(tagged, boundsCallback as (Any?) -> Any?)
                // The non-short-circuit or runs both changed checks on every pass, which keeps the
                // composer's recorded comparisons in step. Short-circuiting would skip the second
                // check whenever the first returned true.
                val selectChanged = c.changedInstance(holder) or c.changedInt(sort.ordinal)
                var onSelect = c.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = PickerSelect(14, holder, sort)
                    c.updateRememberedValue(onSelect)
                }
                PickerRows.row(label, shownLabel, selected, positioned, onSelect as () -> Any?, c, 0)
            }
            // Closes the loop group, then the scrolling row node, then the column node.
            c.end(false)
            c.end(true)
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * p1 is only read by branch 1 (a Modifier), by branch 5, which passes it on to
     * renderPickerItems, and by the default branch (a ChipScope). EmptyModifier and the composer's
     * empty marker are fetched once here for the branches that use them.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = EmptyModifier.instance
        val empty = ComposerKt.empty
        return when (switchId) {
            // Drawn by playerIconBar, which takes the captured values in the same order.
            0 -> playerIconBar(captured1 as PlayerUi, captured2 as PlayerHost, captured3 as u0.a1_2, captured4 as j9.c_2, p2 as Composer, p3 as Int)
            // Returns a modifier that draws the text cursor only when four things hold: the window
            // is focused, the field has focus, the selection is collapsed, and the brush draws.
            // Otherwise it returns the plain empty modifier rather than base.
            1 -> run {
                val brush = captured1 as Paint
                val fieldState = captured2 as FieldState
                val fieldValue = captured3 as FieldValue
                val selection = fieldValue.selection
                val offsetMap = captured4 as OffsetMap
                val base = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-84507373)
                // The cursor state is keyed on the blink flag, so a change in that flag replaces
                // the CursorState and drops any earlier state.
                val blink = composer.consume(Locals.cursorFlag)
                val blinkChanged = composer.changedBoolean(blink)
                var rememberedCursor = composer.rememberedValue()
                if (blinkChanged || rememberedCursor === empty) {
                    rememberedCursor = CursorState(blink)
                    composer.updateRememberedValue(rememberedCursor)
                }
                val cursorState = rememberedCursor as CursorState
                // an unspecified solid colour draws no cursor
                val drawsCursor = !(brush is SolidPaint && brush.value == 16L)
                var result: Modifier = modifier
                if ((composer.consume(Locals.windowInfo) as WindowStateImpl).focused.value && fieldState.hasFocus() && Selection.isCollapsed(selection) && drawsCursor) {
                    composer.startReplaceGroup(-707487962)
                    val text = fieldValue.text
                    val range = Selection(selection)
                    val effectChanged = composer.changedInstance(cursorState)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = EffectBlock(cursorState, null, 5)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the text and the selection, so every edit or caret
                    // move restarts it with the current cursorState.
                    Composables.launchedEffect(text, range, effect as (Any?, Any?) -> Any?, composer)
                    // The drawer is rebuilt if any one of these five inputs changed. The bitwise
                    // or evaluates all five checks so that each comparison is recorded.
                    val drawChanged = composer.changedInstance(cursorState) or composer.changedInstance(offsetMap) or
                        composer.changed(fieldValue) or composer.changedInstance(fieldState) or composer.changed(brush)
                    var drawer = composer.rememberedValue()
                    if (drawChanged || drawer === empty) {
                        val cursorDrawer = CursorDrawer(cursorState, offsetMap, fieldValue, fieldState, brush, 0)
                        composer.updateRememberedValue(cursorDrawer)
                        drawer = cursorDrawer
                    }
                    result = DrawModifiers.drawOver(base, drawer as (Any?) -> Any?)
                    composer.end(false)
                } else {
                    // An empty group with its own key keeps both branches' group structure
                    // balanced before the shared end below.
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                }
                // Closes the group opened by startReplaceGroup at the top of this branch.
                composer.end(false)
                result
            }
            // Drawn by renderPasswordReset, which takes the captured values in the same order.
            2 -> renderPasswordReset(captured1 as PasswordResetModel, captured2 as SignInModel, captured3 as FocusRequester, captured4 as FocusRequester, p2 as Composer, p3 as Int)
            3 -> run {
                val sheet = captured1 as FilterSheet
                val filters = captured2 as DiscoverFilters
                val anyLabel = captured3 as String
                val discover = captured4 as DiscoverModel
                val composer = p2 as Composer
                val t = p3 as Int
                // Follows the same skip rule as renderPickerItems.
                if (composer.shouldExecute(t and 1, (t and 0x11) != 16)) {
                    val section = app.browse.DiscoverPicker.YEAR
                    val yearTitle = Strings.stringResource(R.string.dorvonor_ui_discover_year, composer)
                    val selectedYear = filters.year
                    // "any" first, then the last 30 years
                    val options = listOf(Pair<Int?, String>(null, anyLabel)) +
                        (0 until 30).map { discover.currentYear - it }.map { Pair(it, it.toString()) }
                    // The year callback is rebuilt when either the discover or the filters
                    // instance changes, so it never writes to a stale model.
                    val yearChanged = composer.changedInstance(discover) or composer.changedInstance(filters)
                    var onYear = composer.rememberedValue()
                    if (yearChanged || onYear === empty) {
                        onYear = YearSelect(discover, filters, 5)
                        composer.updateRememberedValue(onYear)
                    }
                    FilterRows.optionRow(sheet, section, yearTitle, selectedYear, options, onYear as (Any?) -> Any?, composer, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Drawn by renderSignIn, which takes the captured values in the same order.
            4 -> renderSignIn(captured1 as MutableState, captured2 as SignInModel, captured3 as () -> Unit, captured4 as MutableState, p2 as Composer, p3 as Int)
            5 -> renderPickerItems(p1, p2, p3)
            else -> run {
                val label = captured1 as (Any?, Any?) -> Any?
                val chipStyle = captured2 as ChipStyle
                val content = captured3 as (Any?, Any?, Any?) -> Any?
                val onClick = captured4 as () -> Any?
                val scope = p1 as ChipScope
                val composer = p2 as Composer
                var dirty = p3 as Int
                // When the caller has not reported whether scope changed, it is compared here, and
                // the result is merged into dirty before the skip decision.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // The label lambda is composed with changed flags of 0. A blank result goes to
                    // Checks.illegalArgument, and rendering continues only if that call returns.
                    val text = label(composer, 0) as String
                    if (text.isBlank()) {
                        Checks.illegalArgument("Label must not be blank")
                    }
                    // Shifting by 9 and masking with 0x1c00 moves bits 1 to 3 of dirty, which
                    // carry the scope's change state, into bits 10 to 12 of render's changed
                    // flags.
                    ChipContent.instance.render(text, true, scope, content, onClick, composer, (dirty shl 9) and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
