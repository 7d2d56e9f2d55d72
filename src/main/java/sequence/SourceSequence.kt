/*
 * A sequence whose iterator type depends on kind: 0 gives a SeededIterator, 1 a SourceIterator,
 * and anything else an InputRangeIterator. The CharSequence constructor always sets kind 2. Each
 * iterator is given this sequence and reads its source and transform.
 */
package sequence

import app.action.Action1
import app.action.Action2
import base.AnyFunction
import splitting.InputRangeIterator
import walk.SeededIterator

class SourceSequence : ItemSequence<Any?> {
    val kind: Int
    val source: Any
    val transform: AnyFunction

    constructor(source: Any, transform: Action1, kind: Int) {
        this.kind = kind
        this.source = source
        this.transform = transform
    }

    constructor(input: CharSequence, transform: Action2) {
        kind = 2
        source = input
        this.transform = transform
    }

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> SeededIterator(this)
            1 -> SourceIterator(this)
            else -> InputRangeIterator(this)
        }
    }

}
