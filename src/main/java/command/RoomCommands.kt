package command

/** The room event an `app.events.Callback` is handed; no file reads a member of it. */
class RoomCommands
