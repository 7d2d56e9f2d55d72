// Stands for AnnotatedString.Range's fields under their R8 names (a item, b start, c end, d tag).
package v2

val e_2.a: Any? get() = item
val e_2.b: Int get() = start
val e_2.c: Int get() = end
val e_2.d: String get() = tag
