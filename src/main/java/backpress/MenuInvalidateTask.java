/*
 * Runnable that acts on a HostActivity when run: kind 0 passes it to HostActivity.resetState, and
 * any other kind calls its invalidateMenu.
 */
package backpress;

public final class MenuInvalidateTask implements Runnable {
    public final int kind;
    public final HostActivity target;

    public MenuInvalidateTask(HostActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HostActivity.resetState(target);
                return;
            default:
                target.invalidateMenu();
                return;
        }
    }
}
