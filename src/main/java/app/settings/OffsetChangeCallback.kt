/*
 * Saves a changed playback offset: index 0 updates the audio offset and any other index the
 * subtitle offset, each clamped by PlayerOptions and copied into the current values before saving.
 */
package app.settings

import app.browse.AccountSettingsViewModel
import tv.dorvonor.core.net.PlayerOptions

class OffsetChangeCallback(private val index: Int, private val viewModel: AccountSettingsViewModel, private val options: PlayerOptions.Values) : (Long) -> Unit {
    override fun invoke(value: Long) {
        when (index) {
            0 -> viewModel.savePlayerOptions(options.copy(audioOffsetMs = PlayerOptions.clampAudio(value)));
            else -> viewModel.savePlayerOptions(options.copy(subtitleOffsetMs = PlayerOptions.clampSubtitle(value)));
        }
    }
}
