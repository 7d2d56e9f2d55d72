/*
 * Pairs a slide string with its keys, printed as Play(...).
 */
package app.player

data class PlayItem(
    val slide: String,
    val keys: List<Any?>
) {
    override fun toString(): String = "Play(slide=$slide, keys=$keys)"
}
