/*
 * Writes text, and in some modes the selected flag, onto a semantics object. The public
 * constructor that is used fixes the mode. An Item joins its name with the label. A SavedItem adds
 * the label only when selected. A String payload yields "label: payload".
 */
package app.feed2

import app.browse.SavedItem
import s2.a0_2
import s2.x_2
import tv.dorvonor.core.net.Item

class ItemSemanticsSetter private constructor(
    val mode: Int,
    val payload: Any,
    val label: String,
    val selected: Boolean,
) : (Any?) -> Unit {

    /**
     * The private constructor is reached only through the three public ones, and each of them
     * fixes mode to match the payload cast in invoke.
     */
    constructor(payload: Item, label: String, selected: Boolean) : this(0, payload, label, selected)

    override operator fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val item = this.payload as Item
                val semantics = p1 as a0_2
                // listOfNotNull drops any null part, so no "null" text or stray comma appears.
                x_2.c(semantics, listOfNotNull(item.name, this.label).joinToString(", "))
                x_2.f(semantics, this.selected)
            }
            1 -> {
                val item = this.payload as SavedItem
                val semantics = p1 as a0_2
                val displayName = item.displayName
                // Example: "Inbox" with label "selected" gives "Inbox, selected" when selected and
                // just "Inbox" otherwise. This mode never sets the selected flag.
                x_2.c(semantics, if (this.selected) "$displayName, ${this.label}" else displayName)
            }
            else -> {
                val suffix = this.payload as String
                val semantics = p1 as a0_2
                x_2.f(semantics, this.selected)
                x_2.c(semantics, "${this.label}: $suffix")
            }
        }

        return Unit
    }

    constructor(selected: Boolean, label: String, payload: String) : this(2, payload, label, selected)

    constructor(selected: Boolean, payload: SavedItem, label: String) : this(1, payload, label, selected)
}
