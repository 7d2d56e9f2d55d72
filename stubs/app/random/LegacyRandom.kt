// Stands for kotlin.random.FallbackThreadLocalRandom: one java.util.Random per thread.
package app.random

class LegacyRandom : AbstractRandom() {
    private val local = ThreadLocal.withInitial { java.util.Random() }
    override fun getRandom(): java.util.Random = local.get()
}
