// Stands for kotlin's MapsKt.toMap under an R8 holder name: a copy of the map.
package util.maps

object MapUtils {
    @JvmStatic
    fun copyMap(map: Map<*, *>): Map<*, *> = LinkedHashMap(map)
}
