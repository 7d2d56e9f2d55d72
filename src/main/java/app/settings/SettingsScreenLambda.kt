package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.browse.AccountSettingsViewModel
import theme.ColorConstants
import theme.Style
import app.theme.textStyle
import app.ui.TitleWithSubtitle
import tv.dorvonor.mobile.R
import java.text.DateFormat
import java.util.Date

/**
 * One function class serves several composable bodies, chosen by index. Index 0 is the device
 * list, 1 the marketing card, 2 the style options, 3 the delete-account row (needs a RowScope),
 * and any other value is the style section that nests index 2.
 */
class SettingsScreenLambda(private val viewModel: AccountSettingsViewModel, private val index: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    val list = viewModel.devices();
                    val value = viewModel.devicesError.value;
                    // A loaded list wins over an error, and the error shows only while no list
                    // exists. With neither, the loading caption appears.
                    if (list != null) {
                        // The limit sentence and its trailing space are added only when limit is
                        // non-null. The limit goes through toInt() so the placeholder gets a whole
                        // number; the hint always follows.
                        CaptionText((list.limit?.let { stringResource(R.string.dorvonor_ui_set_devices_limit, it.toInt().toString()) + " " } ?: "") + stringResource(R.string.dorvonor_ui_set_devices_hint), null, 0L, composer, 0, 6);
                        // Exempt allowances, or a missing allowance, produce no removal caption at
                        // all.
                        list.allowance?.takeUnless { it.exempt }?.let { allowance ->
                            CaptionText(if (allowance.remaining > 0) {
                                // The count is passed twice: once to pick the plural form and once
                                // as the format argument.
                                pluralStringResource(R.plurals.d_set_removals_left, allowance.remaining, allowance.remaining)
                            } else {
                                // retryAt is read as epoch milliseconds. Style 2 is
                                // DateFormat.MEDIUM in the device locale. Without retryAt the
                                // undated limit text is used.
                                allowance.retryAt?.let { stringResource(R.string.d_set_removal_limit_at, DateFormat.getDateInstance(2).format(Date(it))) } ?: stringResource(R.string.d_set_removal_limit)
                            }, null, if (allowance.remaining == 0) ColorConstants.paletteColor16 else paletteColor1, composer, 0, 2)
                        };
                        Column(modifier = Modifier.padding(bottom = 12.dp)) {
                            // Only the first device gets true for the position flag.
                            list.devices.forEachIndexed { position, device ->
                                DeviceItem(viewModel, device, position == 0, composer, 8);
                            };
                        };
                    } else if (value != null) {
                        ErrorMessage(value, null, composer, 8, 2);
                    } else {
                        CaptionText(stringResource(R.string.d_set_devices_loading), null, 0L, composer, 0, 6);
                    };
                    // The rename result and device error render after every branch above, so they
                    // show whether or not the list has loaded.
                    viewModel.renameResult.value?.let {
                        CaptionText(it.resolveText(composer), null, paletteColor1, composer, 384, 2)
                    };
                    ErrorMessage(viewModel.deviceError.value, null, composer, 8, 2);
                } else composer.skipToGroupEnd()
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    val s = stringResource(R.string.d_set_marketing);
                    // The string is resolved in this composition and captured, so the card's
                    // content lambda only draws it.
                    ContentCard(true, null, { _: Any, cardComposer: Composer, _: Int ->
                        CaptionText(s, null, 0L, cardComposer, 0, 6);
                    }, composer, 390, 2);
                    CaptionText(stringResource(R.string.d_set_essential), null, 0L, composer, 0, 6);
                    ErrorMessage(viewModel.marketingError.value, null, composer, 8, 2);
                } else composer.skipToGroupEnd()
            }
            2 -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    // The options render in this fixed order. Selection compares playerPlan with
                    // each Style.
                    listOf(Style.AUTO to R.string.dorvonor_set_brand_auto, Style.NIGHT to R.string.dorvonor_set_brand_night, Style.ROOM to R.string.dorvonor_set_brand_room).forEach { pair ->
                        val s = stringResource(pair.second);
                        val selected = viewModel.playerPlan.value == pair.first;
                        // The click lambda is rebuilt only when the view model instance or this
                        // style's ordinal changes. Otherwise the cached one is reused across
                        // recompositions.
                        val onClick = composer.cache(composer.changedInstance(viewModel) or composer.changed(pair.first.ordinal)) {
                            { viewModel.saveAppearance(style = pair.first) }
                        };
                        SettingOptionItem(s, selected, pair.first, onClick, composer, 0, 0);
                    };
                } else composer.skipToGroupEnd()
            }
            3 -> {
                // Index 3 must be invoked with a RowScope; any other scope throws
                // ClassCastException here.
                val rowScope = scope as RowScope;
                var dirty = changed;
                // When neither bit 2 nor 4 is set, the scope's change state is unknown. Ask the
                // composer and record 4 (changed) or 2 (unchanged) before the 19/18 test.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(rowScope)) 4 else 2
                };
                if (composer.S(dirty and 1, (dirty and 19) != 18)) {
                    // weight(1f) lets the text take the remaining row width and keeps the switch
                    // at the end.
                    ActionRowText(stringResource(R.string.d_set_delete_account), stringResource(R.string.d_set_delete_note), with(rowScope) { Modifier.weight(1f) }, composer, 0);
                    // The delete switch is removed entirely while the view model is busy, not just
                    // disabled.
                    if (!viewModel.isBusy.value) {
                        val s = stringResource(R.string.d_set_delete_account);
                        // Tapping only raises the confirmation flag; deletion itself happens
                        // elsewhere after confirmation.
                        val onClick = composer.cache(composer.changedInstance(viewModel)) {
                            { viewModel.confirmDeleteAccount.value = true }
                        };
                        ToggleSwitch(s, null, ActionStyle.DANGER, false, null, false, onClick, composer, 384, 58)
                    }
                } else composer.skipToGroupEnd()
            }
            else -> {
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    val s = stringResource(R.string.dorvonor_set_brand);
                    val style = textStyle(fontSize = 14.sp, color = paletteColor1, lineHeight = 1.3.em);
                    TitleWithSubtitle(s, style, Modifier.padding(bottom = 6.dp), 0L, 0, 0, composer, 384, 56);
                    FlowRow(
                        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = SettingsScreenLambda(viewModel, 2)
                    );
                    CaptionText(stringResource(R.string.dorvonor_set_brand_hint), null, 0L, composer, 0, 6);
                } else composer.skipToGroupEnd();
            }
        }
    }
}
