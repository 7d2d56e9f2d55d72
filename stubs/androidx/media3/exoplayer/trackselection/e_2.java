// Stands for an R8-merged lambda class of several libraries under this media3 name; kind 3 is
// androidx.activity's OnBackPressedDispatcher fallback: run the activity's own back.
package androidx.media3.exoplayer.trackselection;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((backpress.BackPressedDispatcher) target).onBackInvoked.run();
    }
}
