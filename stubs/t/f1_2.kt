// Stands for a lazy list's item key function under its R8 name (an item to its key).
package t

typealias f1_2 = (Any?) -> Any?
