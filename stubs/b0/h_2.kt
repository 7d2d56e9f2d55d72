// Stands for foundation layout's horizontal alignment of a child in a space under its R8 name (a).
package b0

interface h_2 { fun a(space: Int, layoutDirection: h3.m_2): Int }
