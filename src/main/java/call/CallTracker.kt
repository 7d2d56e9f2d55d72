package call

/** The player launcher, as the rooms tab's call context reads it. */
typealias CallTracker = app.dorvonor.actions.PlayerLauncher
