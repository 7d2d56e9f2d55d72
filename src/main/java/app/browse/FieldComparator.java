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
                // Operands are read swapped, so higher ratings sort first. A missing rating counts
                // as 0.0.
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
                // Operands are swapped, so higher ranked values sort first.
                return ComparisonUtils.compareNatural(((Row) o2).getRanked(), ((Row) o1).getRanked());
            }
            case 2: {
                // Compares the first value of each pair without regard to case.
                return String.CASE_INSENSITIVE_ORDER.compare((String) ((AnswerLink) o1).first, (String) ((AnswerLink) o2).first);
            }
            case 3: {
                // Parses first as an int and sorts descending. A non-numeric value throws
                // NumberFormatException.
                int left = Integer.parseInt((String) ((AnswerLink) o2).first);
                int right = Integer.parseInt((String) ((AnswerLink) o1).first);
                return ComparisonUtils.compareNatural(left, right);
            }
            case 4:
                return String.CASE_INSENSITIVE_ORDER.compare(((SavedEntry) o1).displayName(), ((SavedEntry) o2).displayName());
            case 5: {
                Comparator compare = String.CASE_INSENSITIVE_ORDER;
                List items = SavedListDefaults.items;
                // Both display names go through toComparableTitle before the case-insensitive
                // comparison.
                String left = app.browse.BrowseHelper.toComparableTitle(((SavedEntry) o1).displayName());
                String right = app.browse.BrowseHelper.toComparableTitle(((SavedEntry) o2).displayName());
                return compare.compare(left, right);
            }
            case 6: {
                // Ascending by listedAt. The default kind below uses the same field with operands
                // swapped, giving descending order.
                return ComparisonUtils.compareNatural(((SavedEntry) o1).saved.getListedAt(), ((SavedEntry) o2).saved.getListedAt());
            }
            default: {
                return ComparisonUtils.compareNatural(((SavedEntry) o2).saved.getListedAt(), ((SavedEntry) o1).saved.getListedAt());
            }
        }
    }
}
