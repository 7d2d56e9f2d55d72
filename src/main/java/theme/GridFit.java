/*
 * Immutable pair of a column count and a tile size, with value equality, a matching hash and a
 * readable string.
 */
package theme;

public final class GridFit {
    public final int columns;
    public final float tile;

    /**
     * Takes the tile first and the columns second, the reverse of the field and toString order.
     */
    public GridFit(float tile, int columns) {
        this.columns = columns;
        this.tile = tile;
    }

    @Override
    public final int hashCode() {
        // For columns 2 and tile 1.0f, Float.hashCode(1.0f) is 1065353216; adding 2 times 31 gives
        // 1065353278.
        return Float.hashCode(this.tile) + (Integer.hashCode(this.columns) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridFit)) {
            return false;
        }
        GridFit grid = (GridFit) obj;
        if (this.columns != grid.columns) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode, which hashes the float's bits.
        return java.lang.Float.compare(this.tile, grid.tile) == 0;
    }

    @Override
    public final String toString() {
        return "Fit(columns=" + this.columns + ", tile=" + this.tile + ")";
    }
}
