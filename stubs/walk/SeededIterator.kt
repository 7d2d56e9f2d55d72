@file:Suppress("UNCHECKED_CAST")
// Stands for the iterator of kotlin's GeneratorSequence (generateSequence) over a SourceSequence of
// kind 0: the source gives the first value, the transform each next one.
package walk

import sequence.SourceSequence

class SeededIterator(s: SourceSequence) :
    Iterator<Any?> by generateSequence(s.source as () -> Any?, s.transform as (Any) -> Any?).iterator()
