/*
 * Groups a CallBar with its ChatVisibilityController and keeps the bar's view as root, read once
 * when the binding is built.
 */
package app.dorvonor.actions;

import android.widget.LinearLayout;

import tv.dorvonor.core.ui.CallBar;

public final class CallBarBinding {
    public final CallBar bar;
    public final ChatVisibilityController controller;
    public final LinearLayout root;

    public CallBarBinding(CallBar bar, ChatVisibilityController controller) {
        this.bar = bar;
        this.controller = controller;
        this.root = bar.getView();
    }
}
