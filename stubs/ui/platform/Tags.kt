// Stands for androidx.compose.ui.platform's Modifier.testTag under the name ScreenLambda gives it.
package ui.platform

import androidx.compose.ui.Modifier
import k1.o_2

object Tags {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): o_2 = l2.l0_2.v(modifier, tag)
}
