/*
 * Draws one placeholder card at the stored width and height, reading only the composer and change
 * flags from its four arguments.
 */
package app.feed

class PaddedItemContent(
    val width: Float,
    val height: Float
) : j9.g_2 {

    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        if (composer.S(changed and 1, (changed and 0x81) != 128)) {
            BrowseComponents.placeholderCard(width, height, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }
}
