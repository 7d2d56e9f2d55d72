// Stands for a bag's registered callback under its R8 name: cancelling it marks the link cancelled.
package c

class x_2(@JvmField val a: Any?, @JvmField val b: y) : activity.BagCallback {
    @JvmField var cancelled = false

    override fun cancel() {
        cancelled = true
    }
}
