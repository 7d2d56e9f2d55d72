// Stands for androidx.compose.ui.Modifier under its R8 name k1.o_2 (`f` is `then`), with
// k1.l_2.b = Modifier (the companion), k1.a_2 = ComposedModifierKt (c = materialize, a = composed),
// k1.b_2 = Alignment's companion, k1.c_2 = Alignment and k1.g_2 = BiasAlignment. A real Modifier
// is seen as a k1.o_2 through ModifierOf, which hands every call on to it.
package k1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

interface o_2 : Modifier {
    /** then */
    fun f(other: Modifier): o_2 = ModifierOf.of(then(other))
}

class ModifierOf private constructor(@JvmField val real: Modifier) :
    o_2, modifier.ModifierChain, ui.ModifierChain, app.ui.ModifierChain, app.modifier.Modifier, Modifier by real {
    override fun equals(other: Any?) = other is ModifierOf && other.real == real || other == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): o_2 = modifier as? o_2 ?: ModifierOf(modifier)
    }
}

object l_2 {
    @JvmField
    val b: o_2 = ModifierOf.of(Modifier)
}

object a_2 {
    /** materialize */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): o_2 = ModifierOf.of(composer.materialize(modifier))

    /** composed { factory } */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): o_2 {
        @Suppress("UNCHECKED_CAST")
        val block = factory as Function3<Modifier, Composer, Int, Modifier>
        return ModifierOf.of(modifier.composed { block(this, u0.e0_2.of(currentComposer), 0) })
    }
}

object b_2 {
    @JvmField val i: Alignment = Alignment.TopStart
    @JvmField val l: Alignment = Alignment.CenterStart
    @JvmField val m: Alignment = Alignment.Center
    @JvmField val o: Alignment = Alignment.BottomStart
    @JvmField val s: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val u: Alignment.Horizontal = Alignment.Start
    @JvmField val v: Alignment.Horizontal = Alignment.CenterHorizontally
}

typealias c_2 = Alignment
typealias g_2 = BiasAlignment
