// Plain stand-in for a bitmap owner with a largest size j under its R8 name (CallbackDispatcher's
// last kind scales bitmaps to it); which library is not settled.
package b1

class n_2(@JvmField val j: Int)
