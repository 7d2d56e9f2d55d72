package screens

import androidx.compose.runtime.mutableStateOf

/** A picker's choice: [current] the chosen key (null for the leading, default entry); [pick] chooses another. */
class SelectionModel(initial: String?) {
    private val chosen = mutableStateOf(Choice(initial))

    fun current(): Choice = chosen.value

    fun pick(id: String?) {
        chosen.value = Choice(id)
    }

    class Choice(val id: String?)
}
