// Stands for kotlin.ranges.IntProgression (IntRange's constructor) under the name
// progressions.IntStepRange: the ints from start to endInclusive by step.
package progressions

class IntStepRange(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    val progression = IntProgression.fromClosedRange(start, endInclusive, step)

    override fun iterator() = progression.iterator()
}
