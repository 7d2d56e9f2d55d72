// Stands for foundation's lazy-grid GridItemSpan under its R8 name: `a` the packed span.
package e0

class b_2(@JvmField val a: Long)
