/*
 * Index callback over a list: each kind converts the argument to an int, reads that element and
 * returns null, so the element itself is never handed back.
 */
package app.feed;

import java.util.List;

import app.action.Action1;

public final class ListItemAccessor implements Action1 {
    public final List list;
    public final int kind;

    public ListItemAccessor(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        // All nine branches (kinds 0 to 7 and the default) behave identically. The only visible
        // effect is that a non-Number argument fails the cast, and an index outside the list makes
        // get throw; for example, index 3 on a three-item list throws.
        switch (this.kind) {
            case 0:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 1:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 2:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 3:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 4:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 5:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 6:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            case 7:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            default:
                intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
        }
    }
}
