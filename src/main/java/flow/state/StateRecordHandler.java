/*
 * Declares list-like edits on a value store. onReset does nothing by default, and dispatchValue
 * hands the action the current values together with the supplied value.
 */
package flow.state;

public interface StateRecordHandler {
    default void onReset() {
    }

    default void dispatchValue(j9.e_2 action, Object value) {
        action.e(this.getValues(), value);
    }

    void addEntry(int index, Object value);

    void removeEntry(Object value);

    void clearAll();

    void moveRange(int from, int to, int count);

    void removeRange(int index, int count);

    void prune();

    void insertEntry(int index, Object value);

    Object getValues();
}
