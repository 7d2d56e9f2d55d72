// Stands for androidx.compose.ui.text.font.FontWeight's companion under the name text.FontWeights.
package text

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
    @JvmField val regular: FontWeight = FontWeight.Normal
}
