// Stands for androidx.compose.ui.text.font.FontWeight under its R8 name: an instance is a weight
// (i, compared by a) as ui-text's font matching reads it; the companion holds j and k (400 and 500,
// the normal range's ends) and the real weights m Normal, n Medium, o SemiBold, p Bold.
package z2

import androidx.compose.ui.text.font.FontWeight

class s_2(@JvmField val i: Int) {
    fun a(other: s_2): Int = i.compareTo(other.i)

    companion object {
        @JvmField val j = s_2(400)
        @JvmField val k = s_2(500)
        @JvmField val m: FontWeight = FontWeight.Normal
        @JvmField val n: FontWeight = FontWeight.Medium
        @JvmField val o: FontWeight = FontWeight.SemiBold
        @JvmField val p: FontWeight = FontWeight.Bold
    }
}
