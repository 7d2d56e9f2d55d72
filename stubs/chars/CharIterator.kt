// Stands for the CharIterator kotlin's CharSequence.iterator() gives, under a descriptive name.
package chars

class CharIterator(chars: CharSequence) : kotlin.collections.CharIterator() {
    private val chars = chars.iterator()
    override fun hasNext(): Boolean = chars.hasNext()
    override fun nextChar(): Char = chars.nextChar()
}
