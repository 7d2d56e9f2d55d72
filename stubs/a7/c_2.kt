// Stands for an R8-merged library class built with a kind number (ScreenFactory 4 makes kind 10,
// the typography local's default; which library class it is is unsure). It holds its kind.
package a7

class c_2(@JvmField val kind: Int)
