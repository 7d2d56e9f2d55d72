/*
 * Lifecycle observer whose behaviour is picked by kind. Kind 0 waits for ON_STOP and then cancels
 * the input events still pending on the activity's decor view. Any other kind forwards every
 * event, together with its owner, to HostActivity.onStateChanged.
 */
package backpress;

import android.view.View;
import android.view.Window;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DecorViewInputCanceller implements LifecycleEventObserver {
    public final HostActivity activity;
    public final int kind;

    public DecorViewInputCanceller(HostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    HostActivity activity = this.activity;
                    Window window = activity.getWindow();
                    // getWindow can be null when the activity has no window, and peekDecorView
                    // returns null without creating a decor view if none exists yet; either case
                    // skips the cancel.
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                // In this kind, every event other than ON_STOP is ignored.
                return;
            default:
                HostActivity.onStateChanged(activity, source, event);
                return;
        }
    }
}
