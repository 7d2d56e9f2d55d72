@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
// Stands for kotlinx.coroutines' JobSupport statics under their R8 name: j is its parent-handle
// field updater, whose get(job) is the job's parentHandle.
package t9

import kotlinx.coroutines.JobSupport

class i1_2 private constructor() {
    companion object {
        @JvmField val j = ParentHandleField
    }
}

object ParentHandleField {
    fun get(job: Any?): Any? = (job as JobSupport).parentHandle
}
