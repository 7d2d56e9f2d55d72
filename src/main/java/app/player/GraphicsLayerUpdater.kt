package app.player

import r1.l0_2

import flow.state.j2_2

/** Applies the animated value to a graphics layer: [id] 0 through c, otherwise through m and n. */
class GraphicsLayerUpdater(
    val animatedValue: j2_2,
    val id: Int
) : j9.c_2 {
    /**
     * Reads the value again on every call; it must be a Number. id 0 sets one property, any other
     * id sets m and n to the same value.
     */
    override operator fun invoke(modify: Any?): Any? {
        val layer = modify as l0_2
        when (id) {
            0 -> layer.c((animatedValue.value as Number).toFloat())
            else -> {
                layer.m((animatedValue.value as Number).toFloat())
                layer.n((animatedValue.value as Number).toFloat())
            }
        }
        return u8.p_2.a
    }
}
