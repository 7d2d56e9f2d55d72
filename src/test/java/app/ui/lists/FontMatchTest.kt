package app.ui.lists

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertSame
import org.junit.Test
import z2.c0_2
import z2.e0_2
import z2.k
import z2.m_2
import z2.s_2
import z2.x_2
import z2.z_2

/** DispatchingLambda's kind 3: a font-list family's font is picked by style as well as weight. */
class FontMatchTest {
    private val regular = s_2(400)
    private val upright = z_2(regular, 0)
    private val italic = z_2(regular, 1)

    /** The font resolved for [style] in a family of [fonts], the loader handing back the font itself. */
    private fun resolve(style: Int, vararg fonts: z_2): Any? {
        val platform = object : x_2 {
            override fun g(family: z2.u_2, weight: s_2, style: Int): Any? = null
            override fun e(style: Int, weight: s_2): Any? = null
        }
        val resolver = k({ it }, k.ListAdapter(k.TypefaceCache(), CoroutineScope(EmptyCoroutineContext)), k.PlatformHolder(platform), { null })
        return (DispatchingLambda(3, resolver, c0_2(m_2(fonts.toList()), regular, style, null))(object : j9.c_2 { override fun invoke(p1: Any?) = Unit }) as e0_2).value
    }

    @Test fun eachStyleGetsItsOwnFont() {
        assertSame(italic, resolve(1, upright, italic))
        assertSame(upright, resolve(0, italic, upright))
    }
}
