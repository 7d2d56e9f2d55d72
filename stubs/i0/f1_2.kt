// Stands for Compose text's styled-text result holder (internal) under its R8 name: a the text in,
// b the styled text out.
package i0

class f1_2(@JvmField val a: v2.g_2, @JvmField var b: v2.g_2? = null)
