package app.control

/** The room controller as the room effect's disposal keeps it (a [app.dorvonor.actions.ChatVisibilityController]). */
interface ControllerRef
