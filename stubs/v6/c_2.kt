// Stands for a callback registry with priorities (the animation/back callback dispatcher) under its
// R8 name: a(callback, priority) registers. Plain.
package v6

class c_2 {
    @JvmField val callbacks = ArrayList<Pair<Any?, Int>>()

    fun a(callback: Any?, priority: Int) {
        callbacks.add(callback to priority)
    }
}
