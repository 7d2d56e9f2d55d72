// Stands for androidx.compose.ui's Modifier companion and materialize under the descriptive names
// the feed's compiled cells give them (their alignments are in Alignments.kt); the classes behind
// them are k1's stand-ins.
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import k1.o_2

object EmptyModifier {
    @JvmField
    val instance: o_2 = k1.l_2.b
}

object Materializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): o_2 = k1.a_2.c(modifier, composer)
}
