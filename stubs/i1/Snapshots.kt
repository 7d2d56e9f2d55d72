// Stands for the runtime's snapshot internals under R8 names: m_2 is SnapshotIdSet, p_2 the global
// lock (c), the next snapshot id (e), the global apply observers (h,
// CallbackDispatcher's k removes one), advanceGlobalSnapshot (e(a),
// which sends the pending apply notifications) and its empty block (a), c_2 a mutable snapshot taken with read and write observers,
// handed on to Snapshot.takeMutableSnapshot.
package i1

import androidx.compose.runtime.snapshots.Snapshot

class m_2

object p_2 {
    @JvmField val c = Any()
    @JvmField var e = 1L
    @JvmField val a: Function1<Any?, Any?> = { Unit }
    @JvmField var h: Any? = emptyList<Any?>()

    @JvmStatic fun e(block: Any?) = Snapshot.sendApplyNotifications()
}

class c_2(@JvmField val id: Long, @JvmField val invalid: m_2, read: (Any?) -> Any?, write: (Any?) -> Any?) {
    @JvmField val snapshot = Snapshot.takeMutableSnapshot({ read(it) }, { write(it) })
}
