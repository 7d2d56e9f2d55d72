package animation.transition

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * A lambda group under its R8 name. Kind 3, the only one the tree builds, is the hero swipe's
 * drag start (PagerDragHandler): a new drag's total starts at zero.
 */
class c1_2(val kind: Int, val captured: Any?) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        (captured as Ref.FloatRef).element = 0f
    }
}
