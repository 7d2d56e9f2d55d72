// Stands for the R8-outlined hashCode steps of Kotlin data classes: acc plus the value's hash,
// times the multiplier.
package util.hashing

object HashUtil {
    @JvmStatic
    fun combineLong(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun combineFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
