// Stands for Guava's Splitter settings a SplittingIterator reads: its trimmer and its piece limit.
package splitconfig

class SplitSettings(@JvmField val trimmer: Any?, @JvmField val limit: Int)
