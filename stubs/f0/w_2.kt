// Stands for foundation's lazy-list prefetch state under its R8 name (internal in the served
// foundation, so a plain stand-in): b the item being prefetched, d cancels the pending prefetches.
package f0

class w_2 {
    @JvmField var b: Any? = null
    private val pending = ArrayList<kotlinx.coroutines.Job>()

    fun d() {
        pending.forEach { it.cancel() }
        pending.clear()
    }
}
