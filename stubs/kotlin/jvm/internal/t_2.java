// Stands for kotlin.jvm.internal.Ref.ObjectRef under its R8 name: a holder a collector writes to.
package kotlin.jvm.internal;

public class t_2 {
    public Object a;
}
