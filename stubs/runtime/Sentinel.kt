// Stands for androidx.compose.runtime.Composer.Empty (the empty slot) under the name runtime.Sentinel.
package runtime

object Sentinel {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
