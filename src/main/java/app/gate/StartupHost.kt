package app.gate

/** What hosts the startup animation: the app's activity. */
typealias StartupHost = AppActivity
