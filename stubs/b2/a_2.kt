// Plain stand-in for an immutable map's builder under its R8 name: o puts, c builds (Guava's,
// not in the build).
package b2

class a_2(capacity: Int) : HashMap<Any?, Any?>(capacity) {
    fun o(key: Any?, value: Any?) = apply { put(key, value) }
    fun c(dropDuplicates: Boolean): Map<Any?, Any?> = toMap()
}
