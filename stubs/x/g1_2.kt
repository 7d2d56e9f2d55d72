// Stands for a foundation gesture node under its R8 name (internal in the served foundation, so a
// plain stand-in): g the channel its events arrive on.
package x

class g1_2(@JvmField val g: v9.c_2)
