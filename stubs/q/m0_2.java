// Stands for androidx.collection's MutableScatterSet under its R8 name, over the served one: a and b
// are its metadata and elements arrays, which compiled loops scan (add keeps them current).
package q;

import androidx.collection.MutableScatterSet;

public final class m0_2 {
    final MutableScatterSet real = new MutableScatterSet(6);
    public long[] a = real.metadata;
    public Object[] b = real.elements;

    public final void add(Object element) {
        real.add(element);
        a = real.metadata;
        b = real.elements;
    }
}
