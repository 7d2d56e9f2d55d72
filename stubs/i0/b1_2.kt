// Stands for Compose text's inline-content measure scope (internal) under its R8 name: a the text
// layout state.
package i0

class b1_2(@JvmField val a: Any?)
