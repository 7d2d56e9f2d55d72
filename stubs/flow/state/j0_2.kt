// Plain stand-in for the Compose runtime's invalidation entry under its R8 name, ordered by its
// slot location b (SwitchingComparator's kind 16); internal there.
package flow.state

class j0_2(@JvmField val b: Int)
