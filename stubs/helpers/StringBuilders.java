// Stands for an R8-outlined helper (the holder ShapePath's string builder helper also names): check
// reads a value and hands it back; app.result.ResultRegistry's cut-down dispatch reads its callback
// lookup with it and uses no result. appendAndBuild appends an int and a closing char and builds the
// string (ShapePath.toString).
package helpers;

public final class StringBuilders {
    public static Object check(Object value) {
        return value;
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
