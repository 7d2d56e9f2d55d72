package screens

/** An entry that hands its item to a click (the animation group's kind 13); nothing builds that kind. */
interface SavedHolder {
    val item: Any?
}

/** The option the animation group's kind 14 toggles in a profile session's selection; no caller settles its type. */
typealias SettingsState = Any
