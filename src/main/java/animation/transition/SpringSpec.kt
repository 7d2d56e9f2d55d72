/*
 * Describes a spring by damping ratio, stiffness and an optional visibility threshold, and turns
 * it into a vector spring through a type converter. Equality compares all three fields.
 */
package animation.transition

import common.VectorizedSpring
import hashing.HashUtil

/** Spring animation spec. */
class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?
) : DelayableSpec {
    /**
     * Defaults the damping ratio to 1.0 and the stiffness to 1500, and keeps the given threshold.
     */
    constructor(visibilityThreshold: Any?) : this(
        dampingRatio = 1.0f,
        stiffness = 1500.0f,
        visibilityThreshold = visibilityThreshold
    )

    override fun vectorize(converter: TypeConverter): VectorizedSpec {
        val threshold = visibilityThreshold
        // A null threshold stays null; otherwise the converter maps it to an animation vector.
        val vector = if (threshold == null) null else converter.convertToVector.invoke(threshold) as AnimationVector
        return VectorizedSpring(dampingRatio, stiffness, vector)
    }

    override fun equals(other: Any?): Boolean =
        other is SpringSpec &&
            other.dampingRatio == dampingRatio &&
            other.stiffness == stiffness &&
            other.visibilityThreshold == visibilityThreshold

    override fun hashCode(): Int {
        val threshold = visibilityThreshold
        // A null threshold hashes as 0 before damping and stiffness are mixed in. This matches
        // equals, which treats two null thresholds as equal.
        val result = (threshold?.hashCode() ?: 0) * 31
        val mixed = HashUtil.mix(dampingRatio, result, 31)
        return stiffness.hashCode() + mixed
    }
}
