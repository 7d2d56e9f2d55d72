// Stands for androidx.compose.ui.text.font.FontWeight's companion under its R8 name: m Normal,
// n Medium, o SemiBold, p Bold; `s_2(weight)` is FontWeight(weight).
package z2

import androidx.compose.ui.text.font.FontWeight

object s_2 {
    @JvmField val m: FontWeight = FontWeight.Normal
    @JvmField val n: FontWeight = FontWeight.Medium
    @JvmField val o: FontWeight = FontWeight.SemiBold
    @JvmField val p: FontWeight = FontWeight.Bold

    operator fun invoke(weight: Int) = FontWeight(weight)
}
