// Stands for an R8-outlined helper (the holder ShapePath's string builder helper also names): check
// reads a value and hands it back; app.result.ResultRegistry's cut-down dispatch reads its callback
// lookup with it and uses no result.
package helpers;

public final class StringBuilders {
    public static Object check(Object value) {
        return value;
    }
}
