// Stands for kotlin.jvm.internal.FunctionReferenceImpl under its R8 name.
package kotlin.jvm.internal;

public class k extends FunctionReferenceImpl {
    public k(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
