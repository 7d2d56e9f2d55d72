package app.actions

/** The rooms and calls service slot (RoomScreen reads it as its RoomController): the room actions over the core's rooms and the dispatcher. */
typealias RoomActions = app.dorvonor.actions.ChatVisibilityController
