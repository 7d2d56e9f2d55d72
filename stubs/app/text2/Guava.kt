// Stands for Guava's Supplier and CharMatcher under the names MemoizingSupplier and SplitIterator
// use, handing on to Guava's own: a value on demand, and a character test (the splitter's separator
// and its trimmer).
package app.text2

interface Supplier : com.google.common.base.Supplier<Any?>

abstract class CharMatcher : com.google.common.base.CharMatcher()

abstract class CharTrimmer : com.google.common.base.CharMatcher()
