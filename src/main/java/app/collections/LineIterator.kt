/*
 * Yields lines one at a time from the adapter's source, which must be a BufferedReader or the cast
 * throws. hasNext reads one line ahead and caches it for next; once readLine returns null, done
 * stops any further reads.
 */
package app.collections

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterator(private val reader: IterableAdapter) : Iterator<String> {
    private var nextLine: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) done = true
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val answer = nextLine!!
        nextLine = null
        return answer
    }
}
