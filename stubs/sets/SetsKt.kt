// Stands for kotlin.collections' SetsKt as Java calls it under a renamed package.
@file:JvmName("SetsKt")

package sets

fun <T> setOf(elements: Array<out T>): Set<T> = elements.toSet()
