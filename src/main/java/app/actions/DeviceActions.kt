package app.actions

/** Starting the player from the activity with this device's label: the player launcher. */
typealias DeviceActions = app.dorvonor.actions.PlayerLauncher
