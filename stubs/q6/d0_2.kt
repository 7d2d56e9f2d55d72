// Plain stand-in for media3's caption reader under its R8 name: c its track outputs.
package q6

class d0_2(@JvmField val c: Array<Any?>)
