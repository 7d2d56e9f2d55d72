/*
 * Turns addItem and removeItem into static StateHolder.add and StateHolder.remove calls on the
 * holder given at construction, which also goes to IndexedBase with 0.
 */
package app.state;

public class IndexedDelegate extends IndexedBase {
    public final StateHolder owner;

    public IndexedDelegate(StateHolder stateHolder) {
        super(0, stateHolder);
        this.owner = stateHolder;
    }

    @Override
    public final void addItem(int idx) {
        StateHolder.add(this.owner, idx);
    }

    @Override
    public final void removeItem(int idx) {
        StateHolder.remove(this.owner, idx);
    }
}
