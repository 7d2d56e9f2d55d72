package viewmodel

import androidx.compose.runtime.mutableStateOf

/** The player's model as its controls, overlay and surface report to it (playback.PlayerSync). */
class PlayerViewModel {
    val controlsShown = mutableStateOf(false)
    val overlayShown = mutableStateOf(false)
    val surfaceSize = mutableStateOf<Any?>(null)
}
