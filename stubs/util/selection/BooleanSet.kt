// Stands for media3's FlagSet: the flags a FlagSet.Builder (util.selection.BooleanSetBuilder) added,
// in a SparseBooleanArray.
package util.selection

import android.util.SparseBooleanArray

class BooleanSet(val values: SparseBooleanArray) {
    fun keyAt(index: Int) = values.keyAt(index)
}
