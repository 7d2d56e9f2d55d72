package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.core.play.PlayerHost

// What the player screen reads beside its host: the subtitle size it saves and the premium error's slot.

/** Keeps subtitle size [key] ("small"...) in the player's preferences. */
fun saveSubtitleSize(context: Context, key: String) = PlayerOptions.write(context, PlayerOptions.read(context).copy(size = key))

/** The actions a premium error shows, which the plans screens fill; none until then. */
val premiumErrorSlot = mutableStateOf<(@Composable (PlayerHost) -> Unit)?>(null)
