// Stands for an R8-merged lambda class of several libraries under this media3 name; kind 3 is
// androidx.activity's OnBackPressedDispatcher fallback: run the activity's own back. Kind 10 is the
// runtime's handle of a global apply observer (registerApplyObserver's, which i1.p_2.h lists): the
// served runtime keeps its observers private, so it registers the observer there, and k() disposes it.
package androidx.media3.exoplayer.trackselection;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.handle = kind == 10 ? androidx.compose.runtime.snapshots.Snapshot.Companion.registerApplyObserver((kotlin.jvm.functions.Function2) target) : null;
    }

    private final androidx.compose.runtime.snapshots.ObserverHandle handle;

    public void k() {
        handle.dispose();
        synchronized (i1.p_2.c) {
            java.util.ArrayList rest = new java.util.ArrayList((java.util.Collection) i1.p_2.h);
            rest.remove(target);
            i1.p_2.h = rest;
        }
    }

    @Override
    public void run() {
        ((backpress.BackPressedDispatcher) target).onBackInvoked.run();
    }
}
