@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for the iterator of kotlin's DelimitedRangesSequence over a SourceSequence of kind 2: the
// input split into ranges by the transform's next-match function, from index 0 with no limit.
package splitting

import kotlin.text.DelimitedRangesSequence
import sequence.SourceSequence

class InputRangeIterator(s: SourceSequence) : Iterator<IntRange> by DelimitedRangesSequence(
    s.source as CharSequence, 0, 0, s.transform as CharSequence.(Int) -> Pair<Int, Int>?,
).iterator()
