// Stand for lazy items' key functions under R8 names (which ones is unsure): c0_2 is e(index, item),
// x_2 an item to its key.
package v2

typealias c0_2 = j9.e_2
typealias x_2 = (Any?) -> Any?
