// Stands for a back-callback registration (ResourceReleaser kind 3): the bag of closeables and
// cancellables a failed registration closes, and the handle a live one releases.
package registry

class Registration(@JvmField val bag: Bag, @JvmField val handle: Handle) {
    class Bag {
        @JvmField val callbacks = ArrayList<Any?>()
        @JvmField val closeables = ArrayList<Any?>()
    }

    fun interface Handle {
        fun release()
    }
}
