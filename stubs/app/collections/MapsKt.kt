// Stands for kotlin.collections' MapsKt under the app's renamed package: mapOf of the pairs given
// (u8.g_2, first to second), in their order.
@file:JvmName("MapsKt")

package app.collections

fun mapOf(vararg pairs: u8.g_2): Map<Any?, Any?> = pairs.associate { it.i to it.j }
