/*
 * Draws one player-options section inside a composable, chosen by index: 0 shows the subtitle size
 * chips and any other index the playback content, both given the same view model and option
 * values.
 */
package app.settings

import androidx.compose.runtime.Composer
import app.browse.AccountSettingsViewModel
import app.entry.draw
import tv.dorvonor.core.net.PlayerOptions

class PlayerOptionsLambda(private val index: Int, private val viewModel: AccountSettingsViewModel, private val options: PlayerOptions.Values) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each kind draws its source body (SettingsParts.kt), where its lines now live.
        draw(u0.e0_2.of(composer)) {
            when (index) {
                0 -> SubtitleSizeChips(viewModel, options)
                else -> PlaybackContent(viewModel, options)
            }
        }
    }
}
