// Stands for Guava's Splitter as its SplittingIterator reads it: the separator test (strategy).
package splitter

class Splitter(@JvmField val strategy: Any?)
