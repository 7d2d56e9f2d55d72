/*
 * Holds two separate behaviours chosen by mode. Mode 0 measures one child and reports a layout
 * shorter than that child by the padding. Any other mode emits the search hint text in the
 * palette's secondary colour, tagged "search-hint". Both paths read paddingDp: once as the amount
 * trimmed from the height, and once as the inset passed to b0.c_2.v.
 */
package app.feed2

import app.common.PlacementLambda
import theme.Palette
import theme.Style
import theme.ThemeKey
import i2.d1_2
import i2.o0_2
import i2.r0_2
import l2.l0_2
import tv.dorvonor.mobile.R
import flow.state.e0_2

class ItemLayoutOrSearch(val paddingDp: Float, val mode: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val layout: r0_2 = o as r0_2
                val measurable: o0_2 = o1 as o0_2
                val constraints: h3.a_2 = o2 as h3.a_2
                // The child is measured with the incoming constraints.a unchanged, so the child
                // can be taller than the height reported below.
                val placeable: d1_2 = measurable.z(constraints.a)
                val nPx: Int = layout.j0(paddingDp)
                val width: Int = placeable.i
                // Example: a placeable height of 200 with nPx 24 gives 176. With nPx 240 the raw
                // value is -40, which the next line clamps to 0.
                val height: Int = placeable.j - nPx
                // the layout is reported shorter by the padding, never below zero
                return layout.U(width, if (height >= 0) height else 0, v8.t_2.i, PlacementLambda(placeable, nPx, 5))
            }
            else -> {
                val scope: d0.c_2 = o as d0.c_2
                val composer: e0_2 = o1 as e0_2
                val flags: Int = o2 as Int

                // The text is emitted only when composer.S returns true. Otherwise composer.V()
                // runs and no text call is made.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val text: String = q4.g_2.X(R.string.dorvonor_ui_search_hint, composer)
                    val baseStyle = Style.base

                    // The text size 14, the factor 1.4 and the secondary colour go into
                    // Style.create. The colour is read from the palette provided under
                    // ThemeKey.colors on each call.
                    y0.a_2.p(
                        text,
                        Style.create(
                            y0.a_2.h0(14),
                            null,
                            (composer.j(ThemeKey.colors) as Palette).secondary,
                            y0.a_2.b0(1.4),
                            0L,
                            18
                        ),
                        b0.c_2.x(
                            b0.c_2.v(l0_2.v(k1.l_2.b, "search-hint"), paddingDp, 0f, 2),
                            0f,
                            0f,
                            0f,
                            18f,
                            7
                        ),
                        0L,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                } else {
                    composer.V()
                }

                return Unit
            }
        }
    }
}
