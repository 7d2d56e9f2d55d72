// Stands for Guava's ImmutableMap.Builder under its R8 name, handing on to Guava's own: o puts, c
// builds (c(true) fails on a duplicate key, as buildOrThrow does; c(false) keeps the last value).
package b2

import com.google.common.collect.ImmutableMap

class a_2(capacity: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<Any, Any>(capacity)

    fun o(key: Any, value: Any) = apply { builder.put(key, value) }

    fun c(throwOnDuplicate: Boolean): Map<Any, Any> = if (throwOnDuplicate) builder.buildOrThrow() else builder.buildKeepingLast()
}
