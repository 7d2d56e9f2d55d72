// Stands for androidx.compose.runtime.snapshots' SnapshotStateList readable record under its R8 name:
// f(list) is the list's current record and c its list, a copy the caller may keep.
package i1

import androidx.compose.runtime.snapshots.SnapshotStateList

object u_2 {
    class Record<T>(@JvmField val c: List<T>)

    @JvmStatic
    fun <T> f(list: SnapshotStateList<T>): Record<T> = Record(list.toList())
}
