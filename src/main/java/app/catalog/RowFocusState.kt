package app.catalog

import androidx.compose.runtime.mutableStateOf

/** The home's shelf: its [title] and the selected title, as the row's id and the title's id. */
class RowFocusState(val title: String) {
    val selectedItem = mutableStateOf<Pair<String, String>?>(null)
}
