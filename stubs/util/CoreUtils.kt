// Stands for kotlin's LazyKt.lazy and RangesKt.coerceIn under a descriptive name.
package util

import app.common.LazyProvider

object CoreUtils {
    @JvmStatic fun lazy(initializer: Function0<*>): LazyProvider = object : LazyProvider, Lazy<Any?> by kotlin.lazy(initializer) {}
    @JvmStatic fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
