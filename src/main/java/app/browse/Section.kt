/*
 * A typed list of items with value equality: two sections are equal when both type and items are
 * equal, and hashCode is type's hash times 31 plus items' hash.
 */
package app.browse

class Section(
    @JvmField val type: String,
    @JvmField val items: ArrayList<*>,
) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is Section) {
                if (type == other.type && items == other.items) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = type.hashCode() * 31
        return items.hashCode() + result
    }

    override fun toString(): String {
        return "Section(type=" + type + ", items=" + items + ")"
    }
}
