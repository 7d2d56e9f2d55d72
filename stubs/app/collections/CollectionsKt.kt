// Stands for kotlin.collections' CollectionsKt and MapsKt under the app's renamed package: listOf and
// mapOf of the pairs (u8.g_2) given, as Java calls them.
@file:JvmName("CollectionsKt")

package app.collections

fun listOf(vararg elements: Any?): List<Any?> = elements.toList()
