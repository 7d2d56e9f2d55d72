package app.settings

import app.browse.FocusedChapter

/** The settings' rows: the row and chapter in focus (EventLambda's kind 7). */
class SettingsRowsState {
    val focusedItem = FocusedChapter()
}
