// Stands for androidx.compose.ui.platform.TestTagKt under its R8 name: v is testTag.
package l2

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import k1.ModifierOf
import k1.o_2

object l0_2 {
    @JvmStatic
    fun v(modifier: Modifier, tag: String): o_2 = ModifierOf.of(modifier.testTag(tag))
}
