package model

/** The settings screen's model under the name its source reads it by. */
typealias SettingsModel = app.browse.SettingsState
