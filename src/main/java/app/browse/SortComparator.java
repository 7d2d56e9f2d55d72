/*
 * Comparator whose behaviour is picked by kind, with delegate holding the helper for that kind.
 * The helper is a Collator for kind 0, a j9.c_2 for kind 1 and the default, another SortComparator
 * for kinds 2 and 6, a FieldComparator for kinds 3 and 4, and any Comparator for kind 5. Kinds 2
 * through 6 run the delegate first and use a tie-breaker only when it returns 0, so nested
 * instances sort by several keys in turn.
 */
package app.browse;

import app.collections.IndexedItem;
import app.data.SortKey;
import app.data.SortedEntry;
import app.util.ComparisonUtils;
import java.text.Collator;
import java.util.Comparator;
import tv.dorvonor.core.net.Item;

public final class SortComparator implements Comparator {
    public final int kind;

    /**
     * The one-argument form always builds kind 5: a delegate comparison with ties broken by
     * SortedEntry key order.
     */
    public SortComparator(Comparator delegate) {
        this.kind = 5;
        this.delegate = delegate;
    }

    public final Object delegate;

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Collator name = (Collator) this.delegate;
                IndexedItem leftEntry = (IndexedItem) o1;
                String leftName = ((Item) leftEntry.item).getName();
                // An empty name falls back to the item's id. Both strings then pass through
                // BrowseHelper.toSortTitle before the Collator compares them.
                String left = app.browse.BrowseHelper.toSortTitle(leftName.length() == 0 ? ((Item) leftEntry.item).getId() : leftName);
                IndexedItem rightEntry = (IndexedItem) o2;
                String rightName = ((Item) rightEntry.item).getName();
                String right = app.browse.BrowseHelper.toSortTitle(rightName.length() == 0 ? ((Item) rightEntry.item).getId() : rightName);
                return name.compare(left, right);
            }
            case 1: {
                j9.c_2 byName = (j9.c_2) this.delegate;
                // o2's result is placed on the left, so the results of invoking the delegate sort
                // in descending order.
                Comparable leftName = (Comparable) byName.invoke(o2);
                Comparable rightName = (Comparable) byName.invoke(o1);
                return ComparisonUtils.compareNatural(leftName, rightName);
            }
            case 2: {
                SortComparator byNumber = (SortComparator) this.delegate;
                int primary = byNumber.compare(o1, o2);
                if (primary != 0) {
                    return primary;
                }
                // When the primary keys are equal, each IndexedItem's index decides, so tied items
                // keep ascending index order.
                Integer leftIndex = ((IndexedItem) o1).index;
                Integer rightIndex = ((IndexedItem) o2).index;
                return ComparisonUtils.compareNatural(leftIndex, rightIndex);
            }
            case 3: {
                FieldComparator byPopularity = (FieldComparator) this.delegate;
                int primary = byPopularity.compare(o1, o2);
                if (primary != 0) {
                    return primary;
                }
                // Items the popularity comparator ranks as equal are ordered by saved id, which
                // gives a repeatable order.
                String leftId = ((SavedItem) o1).getSaved().getId();
                String rightId = ((SavedItem) o2).getSaved().getId();
                return ComparisonUtils.compareNatural(leftId, rightId);
            }
            case 4: {
                FieldComparator byDateAdded = (FieldComparator) this.delegate;
                int primary = byDateAdded.compare(o1, o2);
                if (primary != 0) {
                    return primary;
                }
                // Applies the same saved-id tie-break as case 3, after the date-added comparison.
                String leftId = ((SavedItem) o1).getSaved().getId();
                String rightId = ((SavedItem) o2).getSaved().getId();
                return ComparisonUtils.compareNatural(leftId, rightId);
            }
            case 5: {
                Comparator delegate = (Comparator) this.delegate;
                int primary = delegate.compare(o1, o2);
                if (primary != 0) {
                    return primary;
                }
                // Ties from the delegate are settled by SortKey.ORDER applied to each
                // SortedEntry's key.
                Comparator compareBy = SortKey.ORDER;
                SortKey leftKey = ((SortedEntry) o1).key;
                SortKey rightKey = ((SortedEntry) o2).key;
                return compareBy.compare(leftKey, rightKey);
            }
            case 6: {
                SortComparator inner = (SortComparator) this.delegate;
                int primary = inner.compare(o1, o2);
                if (primary != 0) {
                    return primary;
                }
                // After the inner comparator, ties are broken by ascending rank.
                Integer leftRank = ((SortedEntry) o1).rank;
                Integer rightRank = ((SortedEntry) o2).rank;
                return ComparisonUtils.compareNatural(leftRank, rightRank);
            }
            default: {
                // Both arguments must be Numbers. Each is widened to long before the delegate is
                // invoked on it, and the results compare in ascending order.
                long left = ((Number) o1).longValue();
                j9.c_2 valueToComparable = (j9.c_2) this.delegate;
                Comparable leftComparable = (Comparable) valueToComparable.invoke(left);
                long right = ((Number) o2).longValue();
                Comparable rightComparable = (Comparable) valueToComparable.invoke(right);
                return ComparisonUtils.compareNatural(leftComparable, rightComparable);
            }
        }
    }

    /**
     * General form: kind picks the branch in compare, and delegate must have the type that branch
     * casts to, or compare throws ClassCastException.
     */
    public SortComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
