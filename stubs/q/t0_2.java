// Stands for androidx.collection's ScatterSet statics under their R8 name: a is the empty set.
package q;

public final class t0_2 {
    public static final m0_2 a = new m0_2();
}
