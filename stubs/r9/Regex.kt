// Stands for kotlin.text.Regex under its R8 name.
package r9

typealias g_2 = Regex
