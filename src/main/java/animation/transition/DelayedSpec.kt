/*
 * Wraps another spec with a start delay in milliseconds. Vectorizing converts the base spec and
 * pairs the result with the delay. Two instances are equal only when both delay and base spec
 * match.
 */
package animation.transition

class DelayedSpec(
    baseSpec: DelayableSpec,
    @JvmField val delayMillis: Long
) : AnimationSpec {
    @JvmField
    val baseSpec: AnimationSpec = baseSpec

    override fun vectorize(converter: TypeConverter): VectorizedSpec =
        AnimationEndReason(baseSpec.vectorize(converter), delayMillis)

    override fun equals(other: Any?): Boolean =
        other is DelayedSpec &&
            other.delayMillis == delayMillis &&
            other.baseSpec == baseSpec

    override fun hashCode(): Int {
        val result = baseSpec.hashCode() * 31
        return delayMillis.hashCode() + result
    }
}
