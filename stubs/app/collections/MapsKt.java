// Stands for kotlin.collections.MapsKt under its renamed package: mapOf over the renamed Pairs
// (u8.g_2), handed on to Kotlin's mapOf.
package app.collections;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {
    }

    public static Map<Object, Object> mapOf(u8.g_2... pairs) {
        kotlin.Pair<?, ?>[] real = new kotlin.Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = new kotlin.Pair<>(pairs[i].i, pairs[i].j);
        return kotlin.collections.MapsKt.mapOf((kotlin.Pair<Object, Object>[]) real);
    }
}
