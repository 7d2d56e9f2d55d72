// Stands for a lazy list's indexed item key function under its R8 name: e(index, item).
package d0

typealias x_2 = j9.e_2
