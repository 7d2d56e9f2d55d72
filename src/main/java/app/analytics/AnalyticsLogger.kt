package app.analytics

/** The support actions (mail, pages, the device's fingerprint) that SyncController hands the plan ladder. */
typealias AnalyticsLogger = ui.actions.SupportActions
