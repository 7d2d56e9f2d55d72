// Stands for coil's MemoryCache.Key under its R8 name (Coil is not in the build).
package r7

data class a_2(@JvmField val key: String)
