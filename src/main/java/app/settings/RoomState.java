package app.settings;

import app.browse.AvatarPickerModel;

import java.util.List;

import layout.Pair2;

public final class RoomState {
    public final AvatarPickerModel model;
    public final Pair2 listState;

    static {
        // Reading SORT_OPTIONS here forces AvatarPickerModel to initialise when RoomState loads.
        List options = AvatarPickerModel.SORT_OPTIONS;
    }

    public RoomState(AvatarPickerModel model) {
        super();
        this.model = model;
        this.listState = new Pair2(0, 0);
    }
}
