/*
 * Draws one row of a grid as the content of a lazy-list item. The list passes the item scope, the
 * row index, the composer and the change flags. The row's items are laid out in a column node and
 * each is drawn through the stored renderer. Change bits recorded for the scope and the index let
 * the composer skip the row when neither input changed.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.action.Action4;
import app.common.UnitValue;
import app.compose.ItemRenderer;
import app.layout.Alignments;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasure;
import app.layout.HorizontalSpacing;
import app.layout.Paddings;
import app.layout.Sizes;
import app.layout.VerticalSpacing;
import app.list.ListItemScope;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.tags.TestTags;
import app.theme.Dimensions;
import app.theme.ThemeLocals;
import app.ui.HorizontalAlignments;
import app.ui.ModifierChain;
import app.ui.ModifierRoot;
import app.ui.ModifierSupport;
import app.units.ItemParams;

import tv.dorvonor.core.net.Item;

import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class GridContent implements Action4 {
    /**
     * One inner list per row. call4 casts the entry at the row index to List, so every entry must
     * be a List and the index must be in range.
     */
    public final ArrayList rows;
    /**
     * Top padding added above every row except row 0.
     */
    public final float spacing;
    /**
     * Size of a full row. It is compared with the row's size to choose the arrangement on compact
     * themes.
     */
    public final int columns;
    public final ItemRenderer modifier;
    /**
     * Wrapped in a new ItemParams for each item that is rendered.
     */
    public final float padding;

    public GridContent(ArrayList arrayList, float f, int i, ItemRenderer itemRenderer, float f2) {
        this.rows = arrayList;
        this.spacing = f;
        this.columns = i;
        this.modifier = itemRenderer;
        this.padding = f2;
    }

    @Override // app.action.Action4
    public final Object call4(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope itemScope = (ListItemScope) obj;
        int intValue2 = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue3 = ((Number) obj4).intValue();
        // If the caller set neither bit under mask 6, record whether the scope changed: bit 4 if
        // it changed, bit 2 if not.
        if ((intValue3 & 6) == 0) {
            if (composer.changed(itemScope)) {
                intValue3 |= 4;
            } else {
                intValue3 |= 2;
            }
        }
        // The same check for the index under mask 48: bit 32 if it changed, bit 16 if not.
        if ((intValue3 & 48) == 0) {
            if (composer.changedInt(intValue2)) {
                intValue3 |= 32;
            } else {
                intValue3 |= 16;
            }
        }
        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear
        // (flags & 147 == 146), that is, when both inputs report no change and the caller set bit
        // 128. In every other case the body runs.
        if (composer.shouldExecute(intValue3 & 1, (intValue3 & 147) != 146)) {
            List list = (List) this.rows.get(intValue2);
            composer.startGroup(-1549557213);
            Dimensions themeKey = (Dimensions) composer.consume(ThemeLocals.LOCAL_THEME);
            ModifierChain tagged = TestTags.tag(Sizes.fillWidth(ModifierRoot.EMPTY, 1.0f), "grid");
            // Horizontal padding comes from the theme. Top padding is 0 for row 0 and spacing for
            // every later row, so with spacing 8, row 0 gets 0 and row 2 gets 8.
            ModifierChain padded = Paddings.padding(Paddings.paddingXY(tagged, themeKey.horizontalPadding(), 0.0f, 2), 0.0f, intValue2 == 0 ? 0.0f : this.spacing, 0.0f, 0.0f, 13);
            VerticalSpacing arrangement;
            // On a compact theme, a full row (size equal to columns) uses the TOP arrangement.
            // Short rows, or any row on a non-compact theme, are spaced by the theme's item
            // spacing.
            if (themeKey.isCompact() && list.size() == this.columns) {
                arrangement = Alignments.TOP;
            } else {
                HorizontalSpacing start = Alignments.START;
                arrangement = Alignments.spacedBy(themeKey.itemSpacing());
            }
            ColumnMeasure measure = ColumnLayout.measurePolicy(arrangement, HorizontalAlignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.currentLocals();
            ModifierChain materialized = ModifierSupport.materialize(padded, composer);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // A node is created only while inserting; otherwise the existing node is reused. The
            // property setters below then apply to whichever node is current.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are set before the init step, and the
            // materialized modifier after it.
            ComposeSupport.setProperty(NodeOps.SET_MEASURE_POLICY, measure, composer);
            ComposeSupport.setProperty(NodeOps.SET_LOCALS, locals, composer);
            ComposeSupport.setProperty(NodeOps.SET_KEY_HASH, Integer.valueOf(hashCode), composer);
            ComposeSupport.applyInit(composer, NodeOps.INIT);
            ComposeSupport.setProperty(NodeOps.SET_MODIFIER, materialized, composer);
            composer.startGroup(681078853);
            // Each item gets its own ItemParams built from the same padding. The boxed 0 is passed
            // as the renderer's last argument.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Item item = (Item) it.next();
                ItemParams itemParams = new ItemParams(this.padding);
                Integer zero = 0;
                this.modifier.render(item, itemParams, composer, zero);
            }
            // The groups close in reverse of their opening order: first the item group, then the
            // node, then the outer row group.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // Neither input changed, so the row's earlier output is kept and its group is skipped.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
