// Stands for foundation's WindowInsetsHolder under its R8 name; the class is foundation.WindowInsets.
package b0

typealias b2_2 = foundation.WindowInsets
