package app.feed2

import s2.a0_2
import s2.x_2
import tv.dorvonor.core.net.Item

class ItemSemantics(
    val item: Item,
    val mode: Int,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val semantics = p1 as a0_2
        when (mode) {
            0 -> x_2.c(semantics, item.name)
            else -> {
                val name = item.name
                // the first four-digit number of the release info is read out as the year
                val year = Regex("\\d{4}").find(item.releaseInfo)?.value
                // With no four-digit number, the null year is dropped and only the name is read
                // out.
                x_2.c(semantics, listOfNotNull(name, year).joinToString(", "))
            }
        }
        return Unit
    }
}
