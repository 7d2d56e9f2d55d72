// Plain stand-in for foundation's internal lazy-layout key index map (TaskLambda's kind 2): the
// keys of [content]'s items within [range], to their index.
package keys

import lazylist.ListContent

class KeyIndexMap(range: IntRange, content: ListContent) {
    private val map: Map<Any?, Int> = range.filter { it in content.keys.indices }.associateBy { content.keys[it] }

    fun indexOf(key: Any?): Int = map[key] ?: -1
}
