// Plain stand-in for a bitmap owner whose size check k (r8.a_2) CallbackDispatcher's kind 23
// shrinks bitmaps by; which library is not settled.
package r0

class k(@JvmField val k: Any?)
