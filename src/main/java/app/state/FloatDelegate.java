/*
 * Adds setFraction to IndexedDelegate, passing the index and fraction to StateHolder.setFraction
 * on the holder given at construction.
 */
package app.state;

public final class FloatDelegate extends IndexedDelegate {
    public final StateHolder owner2;

    public FloatDelegate(StateHolder stateHolder) {
        super(stateHolder);
        this.owner2 = stateHolder;
    }

    @Override
    public final void setFraction(int idx, float fraction) {
        StateHolder.setFraction(this.owner2, idx, fraction);
    }
}
