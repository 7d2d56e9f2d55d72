/*
 * Draws one account settings section picked by index: devices, notifications, brand chips, the
 * delete-account row or, for any other index, appearance.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.browse.AccountSettingsViewModel
import app.entry.draw

class SettingsScreenLambda(private val viewModel: AccountSettingsViewModel, private val index: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each kind draws its source body (SettingsParts.kt), where its lines now live.
        draw(u0.e0_2.of(composer)) {
            when (index) {
                0 -> DevicesContent(viewModel)
                1 -> NotificationsContent(viewModel)
                2 -> BrandChips(viewModel)
                // Only this branch is drawn in a row, so scope must be a RowScope when index is 3.
                3 -> (scope as RowScope).DeleteAccountRow(viewModel)
                else -> AppearanceContent(viewModel)
            }
        }
    }
}
