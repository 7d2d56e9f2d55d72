package branding

/** The app's brand theme choice, theme.ThemeMode, under the name the animation group's kind 16 uses. */
typealias ThemeMode = theme.ThemeMode
