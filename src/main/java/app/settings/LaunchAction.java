/*
 * Runs one view-model operation chosen by kind. Kind 0 launches a CoroutineTask in the view
 * model's scope, kinds 1 and 2 call acknowledgePrivacy, and kind 3 or any other value calls
 * search(true); each path returns UnitValue.
 */
package app.settings;

import app.action.Action0;
import app.browse.CoroutineTask;
import app.browse.FriendsViewModel;
import app.common.UnitValue;

import async.CoroutineBuilders;

public final class LaunchAction implements Action0 {
    public final int kind;
    public final FriendsViewModel session;

    public LaunchAction(FriendsViewModel session, int kind) {
        super();
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    FriendsViewModel vm = this.session;
                    // The task is built with the view model, null and 1, and launch gets null and
                    // 3 besides the scope.
                    CoroutineBuilders.launch(vm.getScope(), null, new CoroutineTask(vm, null, 1), 3);
                    break;
                }
            case 1:
                this.session.acknowledgePrivacy();
                break;
            case 2:
                this.session.acknowledgePrivacy();
                break;
            case 3:
                this.session.search(true);
                break;
            // Negative or out-of-range kinds also search, the same as kind 3.
            default:
                this.session.search(true);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
