package app.state;

/**
 * The base of the indexed delegates: a kind and an owner, told of items added and removed at an
 * index; a fraction set at an index is ignored unless a delegate forwards it.
 */
public abstract class IndexedBase {
    public final int kind;
    public final Object owner;

    public IndexedBase(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public abstract void addItem(int idx);

    public abstract void removeItem(int idx);

    public void setFraction(int idx, float fraction) {
    }
}
