// Stands for kotlin.jvm.internal.Ref.ObjectRef under an R8 name: a holder a node's read writes to.
package kotlin.jvm.internal;

public class v_2 {
    public Object i;
}
