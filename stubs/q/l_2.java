// Stands for androidx.collection's IntObjectMap under its R8 name, over the served
// MutableIntObjectMap: b is get; a and c are its metadata and values arrays, which compiled loops
// scan (x_2 keeps them current).
package q;

import androidx.collection.MutableIntObjectMap;

public class l_2 {
    final MutableIntObjectMap real = new MutableIntObjectMap(6);
    public long[] a = real.metadata;
    public Object[] c = real.values;

    public final Object b(int key) {
        return real.get(key);
    }
}
