/*
 * Immutable value pairing a column count with a float tile size. The constructor takes tile before
 * columns, the reverse of toString. Equality uses Float.compare, so NaN tiles match each other but
 * 0.0 and -0.0 do not.
 */
package app.browse;

public final class GridFit {
    public final int columns;
    public final float tile;

    public GridFit(float tile, int columns) {
        this.columns = columns;
        this.tile = tile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GridFit)) return false;
        GridFit o = (GridFit) other;
        if (columns != o.columns) return false;
        return Float.compare(tile, o.tile) == 0;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(columns) * 31 + Float.hashCode(tile);
    }

    @Override
    public String toString() {
        return "Fit(columns=" + columns + ", tile=" + tile + ")";
    }
}
