@file:Suppress("UNCHECKED_CAST")
// Stands for the iterator of kotlin's TransformingSequence (map) over a SourceSequence of kind 1.
package sequence

class SourceIterator(s: SourceSequence) :
    Iterator<Any?> by (s.source as kotlin.sequences.Sequence<Any?>).map(s.transform as (Any?) -> Any?).iterator()
