/*
 * Draws one account action inside the caller's RowScope: index 0 draws the profiles row and any
 * other index the sign-out row, both given the same ActionHandler.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.entry.draw
import app.gate.ActionHandler

class SettingsActionRow(private val accountManager: ActionHandler, private val index: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Each kind draws its source row (SettingsParts.kt), where its lines now live.
        draw(u0.e0_2.of(composer)) {
            when (index) {
                0 -> rowScope.ProfilesRow(accountManager)
                else -> rowScope.SignOutRow(accountManager)
            }
        }
    }
}
