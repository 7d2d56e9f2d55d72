package app.actions

import app.gate.AppActivity

/**
 * Starting the player from the activity with this device's label: the same thing as
 * app.dorvonor.actions.PlayerLauncher, which takes this place with the player.
 */
class DeviceActions(@JvmField val activity: AppActivity, @JvmField val deviceLabel: String)
