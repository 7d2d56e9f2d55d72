// Stands for androidx.collection's MutableIntObjectMap under its R8 name: h is set.
package q;

public final class x_2 extends l_2 {
    public final void h(int key, Object value) {
        real.set(key, value);
        a = real.metadata;
        c = real.values;
    }
}
