/*
 * Renders one row entry at a given index. It resolves the Item, remembers a click action keyed on
 * selection and callbacks, and then either wraps the card in a box with a rank number or draws the
 * card alone, depending on enabled. Each composer.a0 group opened here is closed by composer.p
 * before returning, so any new branch has to keep that pairing.
 */
package app.feed2

import b0.u1_2
import b0.u_2
import i2.p0_2
import tv.dorvonor.core.net.Item
import flow.state.e0_2
import flow.state.h1_2

class ListItemContent(
    val items: List<*>,
    val key: String,
    val itemContent: Function1<*, *>,
    val headerContent: Function1<*, *>,
    val enabled: Boolean,
    val spacing: Float,
    val contentPadding: Float,
    val showReorder: Boolean,
    val elevation: Float,
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        val scope: d0.c_2 = o as d0.c_2
        val index: Int = (o1 as Number).toInt()
        val composer: e0_2 = o2 as e0_2
        val flags: Int = (o3 as Number).toInt()
        var actualFlags = flags
        // When bits 6 of flags are clear, the scope's state is recorded as 4 if composer.f reports
        // it and as 2 otherwise.
        if (flags and 6 == 0) {
            actualFlags = flags or if (composer.f(scope)) 4 else 2
        }

        // The same is done for the index in bits 48, using 32 or 16.
        if (flags and 48 == 0) {
            actualFlags = actualFlags or if (composer.d(index)) 32 else 16
        }

        // composer.S receives bit 1 and whether bits 147 differ from 146. When it returns false,
        // the else branch calls composer.V() and nothing is drawn.
        if (composer.S(actualFlags and 1, actualFlags and 147 != 146)) {
            // The index must be inside items and the entry must be an Item, or the lookup or the
            // cast throws.
            val item = this.items[index] as Item
            composer.a0(1175469705)
            // An item counts as selected when its id equals key.
            val isSelected = this.key == item.id
            val changed = composer.g(isSelected) or composer.f(this.itemContent) or composer.h(item) or composer.f(this.headerContent)
            var remembered = composer.P()
            // The action is rebuilt when any of isSelected, itemContent, item or headerContent
            // changed, or when the stored value equals u0.j_2.a. Otherwise the stored action is
            // reused.
            if (changed || remembered == u0.j_2.a) {
                remembered = ItemClickAction(isSelected, this.itemContent, item, this.headerContent)
                composer.l0(remembered)
            }

            val onClick = remembered as () -> Unit

            if (this.enabled) {
                composer.a0(1175585427)
                val modifier = k1.l_2.b
                // The box modifier receives contentPadding plus spacing, for example 8 + 12 = 20.
                val boxModifier = u1_2.m(modifier, this.contentPadding + this.spacing)
                val measurePolicy: p0_2 = b0.r_2.d(k1.b_2.i, false)
                val hashCode = java.lang.Long.hashCode(composer.T)
                val localMap: h1_2 = composer.l()
                val materialized = k1.a_2.c(boxModifier, composer)
                val factory = k2.g_2.b

                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }

                u0.p_2.B(k2.g_2.f, measurePolicy, composer)
                u0.p_2.B(k2.g_2.e, localMap, composer)
                u0.p_2.B(k2.g_2.g, hashCode, composer)
                u0.p_2.x(composer, k2.g_2.h)
                u0.p_2.B(k2.g_2.d, materialized, composer)

                // the rank number sits at the bottom start, lifted in proportion to its size
                val rankModifier = b0.c_2.x(u_2.a.a(modifier, k1.b_2.o), 0f, 0f, 0f, this.elevation * 0.06f + 36, 7)

                // The rank is one-based, so index 0 displays 1.
                y0.a_2.n(index + 1, this.elevation, isSelected, rankModifier, 0L, composer, 0)

                // The card gets spacing as its first value, the same spacing that was included in
                // the box value.
                val cardModifier = b0.c_2.x(modifier, this.spacing, 0.0f, 0.0f, 0.0f, 14)

                ItemCards.itemCard(item, this.contentPadding, isSelected, this.showReorder, cardModifier, onClick, composer, 0, 0)
                composer.p(true)
                composer.p(false)
            } else {
                composer.a0(592124105)
                // When not enabled, the card is drawn with a null modifier and no rank number.
                ItemCards.itemCard(item, this.contentPadding, isSelected, this.showReorder, null, onClick, composer, 0, 16)
                composer.p(false)
            }

            composer.p(false)
        } else {
            composer.V()
        }

        return Unit
    }
}
