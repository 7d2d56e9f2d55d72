// Stands for Guava's Supplier and CharMatcher (Guava is not in the build) under the names
// MemoizingSupplier and SplitIterator use: a value on demand, and a character test (the splitter's
// separator and its trimmer).
package app.text2

interface Supplier {
    fun get(): Any?
}

interface CharMatcher {
    fun matches(c: Char): Boolean
}

interface CharTrimmer {
    fun matches(c: Char): Boolean
}
