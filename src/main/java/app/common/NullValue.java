package app.common;

import java.io.Serializable;

/**
 * A [Value] that always holds null.
 */
public final class NullValue implements Value, Serializable {

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final String toString() {
        // Returns the text "null" rather than a null reference, so printing always works.
        return "null";
    }
}
