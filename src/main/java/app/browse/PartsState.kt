/*
 * The CatalogueState holding its PandaDoc parts, printed as Cat(parts=...).
 */
package app.browse

data class PartsState(val parts: List<PandaDoc>) : CatalogueState {
    override fun toString(): String = "Cat(parts=$parts)"
}
