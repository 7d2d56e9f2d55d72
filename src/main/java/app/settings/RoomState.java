/*
 * Pairs an avatar picker model with a new LazyGridState at item 0 and offset 0; class
 * initialisation also calls getSORT_OPTIONS on AvatarPickerModel's companion.
 */
package app.settings;

import app.browse.AvatarPickerModel;

import java.util.List;

import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class RoomState {
    public final AvatarPickerModel model;
    public final LazyGridState listState;

    static {
        List options = AvatarPickerModel.Companion.getSORT_OPTIONS();
    }

    public RoomState(AvatarPickerModel model) {
        super();
        this.model = model;
        this.listState = new LazyGridState(0, 0);
    }
}
