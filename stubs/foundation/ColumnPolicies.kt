// Stands for androidx.compose.foundation.layout's ColumnKt (columnMeasurePolicy) under the name
// foundation.ColumnPolicies.
package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.Calls.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
