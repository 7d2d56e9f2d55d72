/*
 * Acts on an avatar picker model by kind: kind 1 calls load, while kind 0 and every other value
 * clear the selection by setting the selected holder to null. It returns UnitValue either way.
 */
package app.settings;

import app.action.Action0;
import app.browse.AvatarPickerModel;
import app.common.UnitValue;

public final class ResetAction implements Action0 {
    public final int kind;
    public final AvatarPickerModel room;

    public ResetAction(AvatarPickerModel room, int kind) {
        super();
        this.kind = kind;
        this.room = room;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.room.getSelected().setValue(null);
                break;
            case 1:
                this.room.load();
                break;
            default:
                this.room.getSelected().setValue(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
