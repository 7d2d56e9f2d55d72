/*
 * Launches an InviteTask for the captured invite in the view model's coroutine scope. The branch
 * decides only the boolean given to the task: true for kind 0 and false for every other value,
 * negatives included.
 */
package app.settings;

import app.action.Action0;
import app.browse.FriendsViewModel;
import app.browse.InviteTask;
import app.common.UnitValue;

import async.CoroutineBuilders;

import tv.dorvonor.core.net.RoomInvite;

// Answers a room invite: kind 0 accepts, any other kind declines
public final class InviteAction implements Action0 {
    public final int kind;
    public final FriendsViewModel session;
    public final RoomInvite invite;

    public InviteAction(FriendsViewModel session, RoomInvite invite, int kind) {
        super();
        this.kind = kind;
        this.session = session;
        this.invite = invite;
    }

    @Override
    public final Object invoke() {
        // Both branches pass null and 3 as the other launch arguments and null as the task's last
        // argument; only the flag differs.
        if (this.kind != 0) {
            FriendsViewModel vm = this.session;
            CoroutineBuilders.launch(vm.getScope(), null, new InviteTask(vm, this.invite, false, null), 3);
        } else {
            FriendsViewModel vm = this.session;
            CoroutineBuilders.launch(vm.getScope(), null, new InviteTask(vm, this.invite, true, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
