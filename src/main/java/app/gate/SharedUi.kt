package app.gate

import androidx.compose.runtime.mutableStateOf
import shell.StatusBanner

/** The app-wide UI state: the status banner over the screens (the offline one once the player launcher is built). */
class SharedUi {
    val banner = mutableStateOf<StatusBanner?>(null)
}

val shared = SharedUi()
