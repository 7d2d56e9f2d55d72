// Stands for foundation's lazy-layout index range under the name TaskLambda gives it: kotlin's IntRange.
package ranges

typealias IndexRange = IntRange
