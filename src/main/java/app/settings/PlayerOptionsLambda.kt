package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.browse.AccountSettingsViewModel
import app.theme.textStyle
import app.ui.TitleWithSubtitle
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.mobile.R

/**
 * Index 0 draws the subtitle size options. Any other index draws the whole player section,
 * including those options, the fallback text and both offset sliders.
 */
class PlayerOptionsLambda(private val index: Int, private val viewModel: AccountSettingsViewModel, private val options: PlayerOptions.Values) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    // Unrecognised sizes, and "medium" itself, map to the medium label.
                    PlayerOptions.SIZES.forEach { subSize ->
                        val s = stringResource(when (subSize) {
                            "xlarge" -> R.string.dorvonor_entry_set_subsize_xlarge;
                            "large" -> R.string.dorvonor_entry_set_subsize_large;
                            "small" -> R.string.dorvonor_entry_set_subsize_small;
                            else -> R.string.dorvonor_ui_set_subsize_medium
                        });
                        val selected = options.size == subSize;
                        // Keying on options rebuilds the lambda when the options change. Otherwise
                        // copy() would run on stale values and undo other settings.
                        val onClick = composer.cache(composer.changedInstance(viewModel) or composer.changedInstance(options) or composer.changed(subSize)) {
                            { viewModel.savePlayerOptions(options.copy(size = subSize)) }
                        };
                        SettingOptionItem(s, selected, null, onClick, composer, 0, 4);
                    };
                } else composer.skipToGroupEnd();
            }
            else -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    val s = stringResource(R.string.dorvonor_ui_set_subtitle_size);
                    val style = textStyle(fontSize = 14.sp, color = paletteColor1, lineHeight = 1.3.em);
                    TitleWithSubtitle(s, style, Modifier.padding(bottom = 6.dp), 0L, 0, 0, composer, 384, 56);
                    FlowRow(
                        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = PlayerOptionsLambda(0, viewModel, options)
                    );
                    SubtitleSizeFallback(options.size, composer, 0);
                    val s1 = stringResource(R.string.dorvonor_entry_player_audio_timing);
                    val s2 = stringResource(R.string.dorvonor_entry_player_audio_plays);
                    val audioOffsetMs = options.audioOffsetMs;
                    // Keyed on both view model and options, so each slider save copies the latest
                    // values. Callback index 0 is audio, 1 is subtitles.
                    val onAudioChange = composer.cache(composer.changedInstance(viewModel) or composer.changedInstance(options)) {
                        OffsetChangeCallback(0, viewModel, options)
                    };
                    SettingSlider(s1, s2, audioOffsetMs, onAudioChange, composer, 0);
                    val s3 = stringResource(R.string.dorvonor_entry_player_subtitle_timing);
                    val s4 = stringResource(R.string.dorvonor_entry_player_subtitles_show);
                    val subtitleOffsetMs = options.subtitleOffsetMs;
                    val onSubtitleChange = composer.cache(composer.changedInstance(viewModel) or composer.changedInstance(options)) {
                        OffsetChangeCallback(1, viewModel, options)
                    };
                    SettingSlider(s3, s4, subtitleOffsetMs, onSubtitleChange, composer, 0);
                } else composer.skipToGroupEnd();
            }
        }
    }
}
