/*
 * An immutable resource id and name pair, compared by value as a data class.
 */
package app.browse

data class Notice(val res: Int, val name: String)
