package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.gate.ActionHandler
import tv.dorvonor.mobile.R

/**
 * Both indexes lay out a row and must be invoked with a RowScope. Index 0 is the profiles row; any
 * other index is the sign-out row.
 */
class SettingsActionRow(private val accountManager: ActionHandler, private val index: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed;
        when (index) {
            0 -> {
                // Unknown scope state is resolved to 4 (changed) or 2 (unchanged) so the 19/18
                // mask below is meaningful.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(rowScope)) 4 else 2
                };
                if (composer.S(dirty and 1, (dirty and 19) != 18)) {
                    ActionRowText(stringResource(R.string.d_set_profiles), null, with(rowScope) { Modifier.weight(1f) }, composer, 48);
                    val s = stringResource(R.string.d_set_manage_profiles);
                    // The cached lambda is rebuilt only when a different handler instance is
                    // passed.
                    val onClick = composer.cache(composer.changedInstance(accountManager)) {
                        { accountManager.request(HubAction.PROFILE, false) }
                    };
                    ToggleSwitch(s, null, null, false, null, false, onClick, composer, 0, 62);
                } else composer.skipToGroupEnd()
            }
            else -> {
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(rowScope)) 4 else 2
                };
                if (composer.S(dirty and 1, (dirty and 19) != 18)) {
                    ActionRowText(stringResource(R.string.d_set_sign_out), stringResource(R.string.d_set_sign_out_note), with(rowScope) { Modifier.weight(1f) }, composer, 0);
                    // Label and enabled state come from the same isRunning check. While sign-out
                    // runs, the button reads as in progress and cannot be tapped again.
                    val s = stringResource(if (accountManager.signOut.isRunning()) R.string.d_set_signing_out else R.string.d_set_sign_out);
                    val enabled = !accountManager.signOut.isRunning();
                    // The tap asks for confirmation instead of signing out directly.
                    val onClick = composer.cache(composer.changedInstance(accountManager)) {
                        { accountManager.confirmSignOut() }
                    };
                    ToggleSwitch(s, null, ActionStyle.DANGER, enabled, null, false, onClick, composer, 384, 50);
                } else composer.skipToGroupEnd()
            }
        }
    }
}
