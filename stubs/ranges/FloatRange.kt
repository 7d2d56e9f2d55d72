// Stands for kotlin.ranges' float range from 0 to an end, as the player's compiled progress bar
// builds its unit range: FloatRange(1f) is 0f..1f.
package ranges

fun FloatRange(end: Float): ClosedFloatingPointRange<Float> = 0f..end
