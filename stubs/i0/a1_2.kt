// Stands for Compose text's link state (internal) under its R8 name: b the link's interaction bits
// (1 focused, 2 hovered, 4 pressed).
package i0

class a1_2(@JvmField val b: u0.a1_2)
