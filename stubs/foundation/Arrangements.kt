// Stands for androidx.compose.foundation.layout.Arrangement under the name foundation.Arrangements.
package foundation

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}
