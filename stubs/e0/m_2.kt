@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for the lazy grid's measured line provider (internal to Compose) under its R8 name: e the
// spans, a(offset, span) the fixed-width constraints of span slots from slot offset.
package e0

import androidx.compose.ui.unit.Constraints

class m_2(@JvmField val e: u_2, @JvmField val slotWidths: IntArray) {
    fun a(offset: Int, span: Int): Long {
        var width = 0
        for (slot in offset until offset + span) width += slotWidths[slot]
        return Constraints.fixedWidth(width).value
    }
}
