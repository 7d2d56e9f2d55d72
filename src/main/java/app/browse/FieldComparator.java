/*
 * Compares two items by a field chosen by kind. Kinds 0 and 1 order IndexedItems by TMDB rating
 * and Rows by rank, both descending. Kinds 2 and 3 order AnswerLinks by their first value, as text
 * or as an int. Kinds 4 and 5 order SavedItems by display name. Kind 6 orders SavedItems by
 * listing time ascending, and any other kind orders them descending.
 */
package app.browse;

import app.collections.IndexedItem;
import app.common.AnswerLink;
import app.util.ComparisonUtils;
import java.util.Comparator;
import java.util.List;
import tv.dorvonor.core.net.Item;
import tv.dorvonor.core.net.Row;

public final class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                // o2 is read first, so higher ratings sort earlier. A null rating counts as 0.0,
                // so a 7.5 sorts ahead of an unrated item.
                Double leftRating = ((Item) ((IndexedItem) o2).item).getTmdbRating();
                if (leftRating == null) {
                    leftRating = 0.0;
                }
                double left = leftRating;
                Double rightRating = ((Item) ((IndexedItem) o1).item).getTmdbRating();
                if (rightRating == null) {
                    rightRating = 0.0;
                }
                double right = rightRating;
                return ComparisonUtils.compareNatural(left, right);
            }
            case 1: {
                // The arguments are swapped, so larger ranked values come first.
                return ComparisonUtils.compareNatural(((Row) o2).getRanked(), ((Row) o1).getRanked());
            }
            case 2: {
                return String.CASE_INSENSITIVE_ORDER.compare((String) ((AnswerLink) o1).getFirst(), (String) ((AnswerLink) o2).getFirst());
            }
            case 3: {
                // Both values are parsed as ints and compared in reverse, so "10" precedes "9",
                // the opposite of descending text order. A non-numeric value throws
                // NumberFormatException.
                int left = Integer.parseInt((String) ((AnswerLink) o2).getFirst());
                int right = Integer.parseInt((String) ((AnswerLink) o1).getFirst());
                return ComparisonUtils.compareNatural(left, right);
            }
            case 4:
                return String.CASE_INSENSITIVE_ORDER.compare(((SavedItem) o1).getDisplayName(), ((SavedItem) o2).getDisplayName());
            case 5: {
                Comparator compare = String.CASE_INSENSITIVE_ORDER;
                List items = SavedListDefaults.items;
                // Both names go through BrowseHelper.toComparableTitle before the case-insensitive
                // comparison, unlike case 4, which compares the raw names.
                String left = app.browse.BrowseHelper.toComparableTitle(((SavedItem) o1).getDisplayName());
                String right = app.browse.BrowseHelper.toComparableTitle(((SavedItem) o2).getDisplayName());
                return compare.compare(left, right);
            }
            case 6: {
                return ComparisonUtils.compareNatural(((SavedItem) o1).getSaved().getListedAt(), ((SavedItem) o2).getSaved().getListedAt());
            }
            default: {
                return ComparisonUtils.compareNatural(((SavedItem) o2).getSaved().getListedAt(), ((SavedItem) o1).getSaved().getListedAt());
            }
        }
    }
}
