// Stands for androidx.compose.foundation.layout's BoxKt (maybeCachedBoxMeasurePolicy) under the name
// foundation.BoxPolicies; the policy is b0.r_2's.
package foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = b0.r_2.d(alignment, propagateMinConstraints)
}
