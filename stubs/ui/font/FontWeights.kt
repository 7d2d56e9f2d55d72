// Stands for androidx.compose.ui.text.font.FontWeight's companion under the name ui.font.FontWeights.
package ui.font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val titleWeight: FontWeight = FontWeight.Bold
    @JvmField val badgeWeight: FontWeight = FontWeight.SemiBold
}
