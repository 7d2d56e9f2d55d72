// Stands for the runtime's BroadcastFrameClock under its R8 name: j is its lock, k the frame
// awaiters.
package f0

class d1_2 {
    @JvmField val j = Any()
    @JvmField val k = ArrayList<Any?>()
}
