// Stands for the runtime's snapshotFlow manager base under its R8 name (super(5) is its place in an
// R8-merged class): b is its lock; N0 starts a read pass, O0 ends it, P0 disposes the manager, W0
// takes a subscription and gives the read observer, X0 ends a subscription. The served snapshotFlow
// keeps its own.
package e8;

public abstract class f_2 {
    public final Object b = new Object();

    public f_2(int kind) {
    }

    public abstract void N0(kotlinx.coroutines.channels.SendChannel subscription);

    public abstract void O0();

    public abstract void P0();

    public abstract j9.c_2 W0(kotlinx.coroutines.channels.SendChannel subscription);

    public abstract void X0(kotlinx.coroutines.channels.Channel subscription);
}
