// Stands for a back-callback registration (ResourceReleaser kind 3): the bag of closeables and
// cancellables a failed registration closes, and the handle a live one releases.
package registry

class Registration(@JvmField val bag: Bag, @JvmField val handle: Handle) {
    /** EffectLambda kind 10's R8 names (d.f_2's a and b). */
    val a: Bag get() = bag
    val b: Handle get() = handle

    class Bag {
        val a: ArrayList<Any?> get() = callbacks
        @JvmField val callbacks = ArrayList<Any?>()
        @JvmField val closeables = ArrayList<Any?>()
    }

    fun interface Handle {
        fun release()
    }
}
