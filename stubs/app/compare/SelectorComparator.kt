// Stands for kotlin's then-comparator (a comparator, its ties broken by a second) under the name
// app.compare.SelectorComparator.
package app.compare

@Suppress("UNCHECKED_CAST")
class SelectorComparator(first: Comparator<*>, then: Comparator<*>) : Comparator<Any?> by (first as Comparator<Any?>).then(then as Comparator<Any?>)
