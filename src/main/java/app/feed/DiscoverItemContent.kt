/*
 * Renders one of two discover text blocks through a UiComposer, chosen by a kind the constructor
 * fixes. The parameter order of the constructor decides the kind: layout first gives 0, viewState
 * first gives 1. Kind 0 builds a padded column node holding the title and a context line. The
 * context line is formatted from the current filter mode. Kind 1 emits an empty-state message,
 * worded differently when a year filter is set. Both kinds skip their group when the composer
 * reports nothing to redraw.
 */
package app.feed

import app.action.Action1
import app.action.Action3
import app.browse.RowFilterState
import app.common.UnitValue
import layout.Arrangements
import layout.ColumnPolicy
import layout.Paddings
import layout.Sizes
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import node.NodeSetters
import resources.StringLookup
import rows.LambdaGroup
import runtime.Sentinel
import runtime.UiComposer
import runtime.Updater
import semantics.SemanticsModifier
import theme.Palette
import app.theme.Dimensions as Style
import theme.TextStyles
import tv.dorvonor.mobile.R
import typography.TextKit

class DiscoverItemContent : Action3 {
    val kind: Int
    val layout: Style
    val viewState: RowFilterState
    val typography: Palette

    /**
     * Layout first selects kind 0, the title block.
     */
    constructor(layout: Style, viewState: RowFilterState, typography: Palette) {
        kind = 0
        this.layout = layout
        this.viewState = viewState
        this.typography = typography
    }

    /**
     * viewState first selects kind 1, the empty-state message.
     */
    constructor(viewState: RowFilterState, typography: Palette, layout: Style) {
        kind = 1
        this.viewState = viewState
        this.typography = typography
        this.layout = layout
    }

    /**
     * o1 is the UiComposer and o2 the integer change mask; o is not read by either kind.
     */
    override fun call3(o: Any?, o1: Any?, o2: Any?): Any? {
        val done = UnitValue.instance
        when (kind) {
            0 -> {
                val composer = o1 as UiComposer
                val intValue = o2 as Int
                // shouldRun receives the lowest mask bit and whether bits 0x11 differ from 0x10.
                // On false the group is skipped and its earlier output is kept.
                if (composer.shouldRun(intValue and 1, (intValue and 0x11) != 16)) {
                    val base = EmptyModifier.instance
                    // The four padding values are horizontalPadding, 0, then either 96 (compact)
                    // or horizontalPadding again, then 24.
                    val modifier = Paddings.padding(Paddings.insetPadding(base), layout.horizontalPadding(), 0.0f,
                            if (layout.isCompact()) 96f else layout.horizontalPadding(), 24f, 2)
                    val policy = ColumnPolicy.create(Arrangements.top, Alignments.columnStart, composer, 0)
                    val keyHash = composer.keyHash.hashCode()
                    val localMap = composer.localMap()
                    val materialized = Materializer.materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    // The node must be started before the setters run. It is created on first
                    // insertion and reused afterwards, and composer.end(true) below closes it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, policy, composer)
                    Updater.set(NodeSetters.setLocalMap, localMap, composer)
                    Updater.set(NodeSetters.setCompositeKey, keyHash, composer)
                    Updater.invokeSetter(composer, NodeSetters.onAttach)
                    Updater.set(NodeSetters.setModifier, materialized, composer)
                    val text = StringLookup.get(R.string.dorvonor_ui_discover_title, composer)
                    val titleStyle = DiscoverScreenKt.titleStyle(composer)
                    // The semantics lambda is created once, when the remembered slot still holds
                    // Sentinel.empty, and the same instance is reused on later passes.
                    var semanticsBlock = composer.remembered()
                    if (semanticsBlock === Sentinel.empty) {
                        semanticsBlock = LambdaGroup(25)
                        composer.updateRemembered(semanticsBlock)
                    }
                    val titleModifier = SemanticsModifier.of(base, false, semanticsBlock as Action1)
                    val args = arrayOfNulls<Any>(1)
                    TextKit.text(text, titleStyle, titleModifier, 0L, 1, 0, composer, 24576, 40)
                    // The label for the current filter mode fills the single format argument of
                    // the context string.
                    args[0] = DiscoverScreenKt.labelFor(viewState.filters().mode, composer)
                    val text2 = StringLookup.format(R.string.b_discover_context, args, composer)
                    val fontFamily = TextStyles.fontFamily
                    TextKit.text(text2,
                            TextStyles.style(if (layout.isCompact()) TextKit.sp(17) else TextKit.sp(20), null, typography.textColor, TextKit.em(1.25), 0L, 18),
                            Paddings.padding(base, 0.0f, 6f, 0.0f, 0.0f, 13), 0L, 1, 0, composer, 24960, 40)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                return done
            }
            else -> {
                val composer = o1 as UiComposer
                val intValue = o2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 0x11) != 16)) {
                    val year = viewState.filters().year
                    val text: String
                    if (year == null) {
                        // Each branch opens a group with its own key, so the composer can tell
                        // when the year filter switches between null and a value. The shared
                        // end(false) closes whichever group was opened.
                        composer.startGroup(1439028672)
                        text = StringLookup.get(R.string.b_discover_empty, composer)
                    } else {
                        composer.startGroup(1439030184)
                        // The year becomes the only format argument of the year-specific empty
                        // message.
                        text = StringLookup.format(R.string.b_discover_year_empty, arrayOf<Any?>(year), composer)
                    }
                    composer.end(false)
                    val fontFamily = TextStyles.fontFamily
                    TextKit.text(text, TextStyles.style(TextKit.sp(17), null, typography.textColor, TextKit.em(1.4), 0L, 18),
                            Paddings.symmetricPadding(Sizes.fillWidth(EmptyModifier.instance, 1.0f), layout.horizontalPadding(), 24f), 0L, 0, 0, composer, 0, 56)
                } else {
                    composer.skipGroup()
                }
                return done
            }
        }
    }
}
