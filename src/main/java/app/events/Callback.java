/*
 * Receives room commands through onEvent, which ignores them by default.
 */
package app.events;

import command.RoomCommands;

public interface Callback {

    default void onEvent(RoomCommands message) {
        // default empty implementation
    }
}
