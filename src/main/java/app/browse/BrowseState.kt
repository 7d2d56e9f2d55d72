package app.browse

import androidx.compose.runtime.mutableStateOf

/** A browse screen's rows: the row and chapter in focus (EventLambda's kind 11). */
class BrowseState {
    val focusedItem = FocusedChapter()
}

/** A row's id and its chapter in focus, or none. */
class FocusedChapter {
    val chapter = mutableStateOf<Pair<String, String>?>(null)

    fun setValue(value: Pair<String, String>?) {
        chapter.value = value
    }
}
