/*
 * Holds a row and a name, and prints them as Chip(row=..., name=...).
 */
package app.browse

data class ChipItem(val row: String, val name: String) {
    override fun toString(): String = "Chip(row=$row, name=$name)"
}
