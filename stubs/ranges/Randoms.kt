// Stands for kotlin.ranges' IntRange.random() under the name ranges.Randoms, drawn from the first
// commit's Random.Default (app.random.RandomBase.INSTANCE).
package ranges

import app.random.RandomBase
import progressions.IntStepRange

object Randoms {
    @JvmStatic
    fun random(range: IntStepRange): Int {
        val p = range.progression
        if (p.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $p")
        return RandomBase.INSTANCE.nextIntRange(p.first, p.last + 1)
    }
}
