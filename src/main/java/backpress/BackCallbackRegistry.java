/*
 * Holds a back callback's enabled flag together with two empty lists, a copy-on-write listener
 * list and a plain callback list. The FragmentHost constructor starts it disabled with mode 1, and
 * the OnBackPressedOwner constructor starts it enabled with mode 0. Both first run the boolean
 * constructor, which builds the lists.
 */
package backpress;

import app.owner.OnBackPressedOwner;
import app.ui2.FragmentHost;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackRegistry {
    // Which owner constructor built this registry, and that owner.
    public int mode;
    public Object source;
    /**
     * Copy-on-write, so code iterating the listeners sees a fixed snapshot even if another thread
     * adds or removes one meanwhile.
     */
    public final CopyOnWriteArrayList listeners;
    public final ArrayList callbackList;
    public boolean enabled;

    public BackCallbackRegistry(boolean enabled) {
        this.callbackList = new ArrayList();
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public final void onBackCancelled() {
    }

    public final void onBackStarted(BackEvent event) {
    }

    public final void onBackProgressed(BackEvent event) {
    }

    public BackCallbackRegistry(FragmentHost fragmentHost) {
        this(false);
        this.mode = 1;
        this.source = fragmentHost;
    }

    public BackCallbackRegistry(OnBackPressedOwner onBackPressedOwner) {
        this(true);
        this.mode = 0;
        this.source = onBackPressedOwner;
    }
}
