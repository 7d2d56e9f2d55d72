package app.browse

/** The settings model under the name the compiled bodies and the animation group give it. */
typealias AccountSettingsViewModel = SettingsState

/** The wall clock under the settings model's name for it. */
typealias Clock = model.Clock
