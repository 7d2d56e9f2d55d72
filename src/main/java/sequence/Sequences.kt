package sequence

import app.collections.IterableAdapter as IteratorSequence
import java.util.ArrayList
import lists.Collections2
import util.CollectionUtils

/**
 * Wraps this iterator as a sequence.
 */
fun <T> Iterator<T>.asSequence(): ItemSequence<T> = SequenceWrapper(IteratorSequence(1, this))

/**
 * Drains this sequence into a [List].
 *
 * Empty sequences return the shared empty list and single-element sequences a
 * one-item list; larger sequences are collected into an [ArrayList].
 */
fun <T> ItemSequence<T>.toList(): List<T> {
    val iter = iterator()
    // Empty and one-element sequences never allocate an ArrayList. The first element is read
    // before the size is known.
    if (!iter.hasNext()) return Collections2.empty
    val first = iter.next()
    if (!iter.hasNext()) return CollectionUtils.singleItemList(first)
    val list = ArrayList<T>()
    list.add(first)
    while (iter.hasNext()) {
        list.add(iter.next())
    }
    return list
}
