/*
 * Acts as one three-argument callback whose kind, fixed at construction, picks which piece of the
 * browse feed it emits into the UiComposer passed as the second argument. The third argument is an
 * Int of flags, and every kind tests it with shouldRender and calls skipGroup when that returns
 * false, so a branch either emits its content or skips, never both. Most kinds hand off to
 * FeedComposables, Indicators, ProfileViews, LayoutOps or Tiles. Only kind 10 reads the first
 * argument, a TabIndicator, and the fallback kind builds a row node by hand.
 */
package app.feed

import app.action.Action3
import app.graphics.Shapes
import app.layout.Arrangements
import app.layout.LayoutOps
import app.layout.RowPolicies
import app.layout.Sizes
import app.layout.Spacers
import app.modifier.Alignments
import app.modifier.ModifierOps
import app.modifier.Modifiers
import app.node.NodeSetters
import app.profile.ProfileViews
import app.res.Strings
import app.runtime.RuntimeOps
import app.runtime.UiComposer
import app.tabs.TabDimens
import app.tabs.TabIndicator
import app.tiles.Tiles
import app.ui.Backgrounds
import app.widgets.Indicators
import tv.dorvonor.mobile.R

/**
 * kind selects the branch: 0 through 11 have their own branches, and any other value, negative
 * ones included, builds the two-tile row.
 */
class BrowseComposables(val kind: Int) : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            // Nothing to draw; only skip when the composer allows it.
            if (!composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                composer.skipGroup()
            }
            Unit
        }
        1 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                FeedComposables.hero(0, composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        2 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                // Kinds 2, 3 and 4 differ only in which string resource they resolve through
                // Strings.text before FeedComposables.message shows it.
                FeedComposables.message(Strings.text(R.string.b_row_empty, composer), composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        3 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                FeedComposables.message(Strings.text(R.string.b_loading, composer), composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        4 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                FeedComposables.message(Strings.text(R.string.b_discover_loading, composer), composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        5 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                FeedComposables.footer(0, composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        6 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            // Like kind 0, kinds 6 and 9 emit nothing and only decide whether to skip.
            if (!composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                composer.skipGroup()
            }
            Unit
        }
        7 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                Indicators.spinner(null, composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        8 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                ProfileViews.placeholder(0, composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        9 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (!composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                composer.skipGroup()
            }
            Unit
        }
        10 -> {
            val indicator = p1 as TabIndicator
            val composer = p2 as UiComposer
            // flags is a var because bits 1 and 2 may be filled in from the indicator check below.
            var flags = p3 as Int
            // Record whether the indicator changed since the last pass.
            if ((flags and 6) == 0) {
                // This runs only when the caller set neither bit 1 nor bit 2, so caller-supplied
                // bits win. 4 marks the indicator as changed and 2 marks it as unchanged.
                flags = flags or (if (composer.changed(indicator)) 4 else 2)
            }
            // The mask now also covers bit 1. Flags 18 (unchanged, bit 4 set) masks to 18 and
            // gives false, while flags 20 (changed) masks to 16 and gives true, so a changed
            // indicator always passes true here.
            if (composer.shouldRender(flags and 1, (flags and 0x13) != 18)) {
                // The modifier is built inside out. Vertical padding of TabDimens.verticalInset
                // goes on an empty modifier, then full width, then TabDimens.barHeight of height,
                // then a fill of indicator.color in a rectangle, and the spacer displays that box.
                Spacers.spacer(
                    Backgrounds.fill(
                        Sizes.height(
                            Sizes.fillWidth(LayoutOps.padVertical(Modifiers.EMPTY, 0.0f, TabDimens.verticalInset, 1), 1.0f),
                            TabDimens.barHeight,
                        ),
                        indicator.color,
                        Shapes.rectangle,
                    ),
                    composer,
                    0,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
        11 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                // A fixed gap 16 units tall with no other content.
                LayoutOps.gap(Sizes.height(Modifiers.EMPTY, 16), composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                // Row node holding two placeholder tiles.
                val policy = RowPolicies.rowPolicy(Arrangements.spaced(22), Alignments.top, composer, 6)
                // The key hash, local map and materialized modifier are all read from the composer
                // before startNode opens the node.
                val keyHash = composer.keyHash.hashCode()
                val locals = composer.localMap()
                val modifier = ModifierOps.materialize(Modifiers.EMPTY, composer)
                val factory = NodeSetters.factory
                composer.startNode()
                // A new node comes from the factory only while the composer is inserting;
                // otherwise the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // New and reused nodes get the same setter order: policy, locals, hash, the
                // onAttach update through applyUpdate, then modifier.
                RuntimeOps.update(NodeSetters.setPolicy, policy, composer)
                RuntimeOps.update(NodeSetters.setLocals, locals, composer)
                val boxedHash: Int? = keyHash
                RuntimeOps.update(NodeSetters.setHash, boxedHash, composer)
                RuntimeOps.applyUpdate(composer, NodeSetters.onAttach)
                RuntimeOps.update(NodeSetters.setModifier, modifier, composer)
                // Both tiles are emitted between startNode and endNode, so they become the row's
                // children; endNode(true) then closes the node.
                Tiles.placeholderTile(0, composer)
                Tiles.placeholderTile(0, composer)
                composer.endNode(true)
            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
