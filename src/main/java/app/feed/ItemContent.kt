/*
 * Draws one grid cell for an Item through a UiComposer; the cell's behaviour depends on kind. Kind
 * 0 wraps the card in a box node sized to the given width. It adds a busy indicator when the
 * item's key is in the busy set. Kind 1 draws a selectable card without a wrapping node. The
 * selection comes from a DetailState pair. In both kinds the click action is remembered in the
 * composer and rebuilt only when one of its inputs changes.
 */
package app.feed

import app.action.Action0
import app.action.Action1
import app.action.Action4
import app.actions.SelectAction
import app.browse.RowFilterState
import app.gate.ResultHandler
import app.feed2.ItemCards
import app.common.UnitValue
import blocks.PairAction
import layout.BoxPolicy
import layout.BoxScopeImpl
import layout.Paddings
import layout.Sizes
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import node.NodeSetters
import runtime.Sentinel
import runtime.UiComposer
import runtime.Updater
import tv.dorvonor.core.net.Item
import units.Dimension

class ItemContent(val kind: Int, val host: Any, val extra: Any) : Action4 {
    /**
     * o is the Item, o1 its width as a Dimension, o2 the UiComposer and o3 the change mask.
     */
    override fun call4(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                // In kind 0, host is the ResultHandler used for the click and extra is the
                // RowFilterState holding the busy keys.
                val handler = host as ResultHandler
                val viewState = extra as RowFilterState
                val item = o as Item
                val size = o1 as Dimension
                val composer = o2 as UiComposer
                val intValue = o3 as Int
                val width = size.value
                val base = EmptyModifier.instance
                val modifier = Sizes.size(base, width)
                val policy = BoxPolicy.create(Alignments.boxAlign, false)
                val keyHash = composer.keyHash.hashCode()
                val localMap = composer.localMap()
                val materialized = Materializer.materialize(modifier, composer)
                val factory = NodeSetters.factory
                // The box node is opened here and closed by the final composer.end(true), so the
                // card and the overlay become its children.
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
                val cardWidth = size.value
                // The click action is rebuilt when the handler or the item changed, or on first
                // composition, when the slot still holds Sentinel.empty.
                val changed = composer.changed(handler) or composer.changed(item)
                var onClick = composer.remembered()
                if (changed || onClick === Sentinel.empty) {
                    onClick = PairAction(28, handler, item)
                    composer.updateRemembered(onClick)
                }
                ItemCards.itemCard(item, cardWidth, false, false, null, onClick as Action0, composer,
                        intValue and 0xe or 0xd80 or (intValue and 0x70), 16)
                // Items whose "type:id" key is in the busy set get an overlay.
                if ((viewState.busyKeys.value as Set<*>).contains(item.type + ":" + item.id)) {
                    // The overlay and non-overlay branches use different group keys, and the
                    // shared end(false) closes either one.
                    composer.startGroup(1067123693)
                    val alignment = Alignments.overlayAlign
                    DiscoverScreenKt.busyIndicator(Paddings.uniformPadding(BoxScopeImpl.instance.align(base, alignment), 6f), composer, 0)
                } else {
                    composer.startGroup(-1278846223)
                }
                composer.end(false)
                composer.end(true)
            }
            else -> {
                // In kind 1, host is the DetailState whose pair holds the selection and extra is
                // the selection callback.
                val state = host as DetailState
                val onSelect = extra as Action1
                val item = o as Item
                val size = o1 as Dimension
                val composer = o2 as UiComposer
                val intValue = o3 as Int
                val value = state.state.value as Pair<*, *>?
                val selected = (if (value != null) value.second as String? else null) == item.id
                val width = size.value
                // The selected flag is part of the change check, so toggling the selection
                // rebuilds the click action with the new state.
                val changed = composer.changedFlag(selected) or composer.changedInstance(onSelect) or composer.changed(item) or composer.changed(state)
                var onClick = composer.remembered()
                if (changed || onClick === Sentinel.empty) {
                    val action = SelectAction(selected, onSelect, item, state, 2)
                    composer.updateRemembered(action)
                    onClick = action
                }
                ItemCards.itemCard(item, width, selected, true, null, onClick as Action0, composer,
                        intValue and 0xe or 0xc00 or (intValue and 0x70), 16)
            }
        }
        return UnitValue.instance
    }
}
