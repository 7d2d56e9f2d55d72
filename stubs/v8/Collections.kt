@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for kotlin.collections helpers under their R8 names (merged static holders): each member
// hands on to the stdlib function named beside it.
package v8

class k private constructor() {
    companion object {
        /** ArraysKt.asList */
        @JvmStatic fun <T> d0(array: Array<out T>): List<T> = array.asList()
    }
}

class l_2 private constructor() {
    companion object {
        /** CollectionsKt.firstOrNull */
        @JvmStatic fun A0(list: List<*>): Any? = list.firstOrNull()
        /** CollectionsKt.first */
        @JvmStatic fun y0(list: List<*>): Any? = list.first()
        /** CollectionsKt.contains */
        @JvmStatic fun t0(iterable: Iterable<*>, element: Any?): Boolean = iterable.contains(element)
        /** CollectionsKt.plus, element first */
        @JvmStatic fun I0(element: Any?, collection: Collection<*>): List<Any?> = collection + element
    }
}

class m_2 private constructor() {
    companion object {
        /** CollectionsKt.collectionSizeOrDefault(iterable, 10) */
        @JvmStatic fun n0(iterable: Iterable<*>): Int = iterable.collectionSizeOrDefault(10)
    }
}

class t_2 private constructor() {
    companion object {
        /** MapsKt.emptyMap */
        @JvmField val i: Map<Any?, Any?> = emptyMap()
    }
}

class w_2 private constructor() {
    companion object {
        /** MapsKt.getValue */
        @JvmStatic fun K(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
    }
}

class y private constructor() {
    companion object {
        /** SetsKt.minus */
        @JvmStatic fun q0(set: Set<*>, element: Any?): Set<Any?> = set - element
    }
}
