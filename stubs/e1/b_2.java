// Stands for the runtime's frame-awaiter base under its R8 name (BroadcastFrameClock's awaiters):
// a() drops a cancelled awaiter's parts, b(cause) fails it when the clock fails.
package e1;

public abstract class b_2 {
    public abstract void a();

    public abstract void b(Throwable cause);
}
