// Stands for kotlin's lazy() under the name the catalogue repository calls it by.
package lazy

import common.LazyValue

object LazyFactory {
    @JvmStatic
    fun of(initializer: () -> Any?): LazyValue = object : LazyValue, Lazy<Any?> by kotlin.lazy(initializer) {}
}
