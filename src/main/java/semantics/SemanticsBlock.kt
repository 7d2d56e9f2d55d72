package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A semantics block; kind 7 gives the node [label] as its content description. */
class SemanticsBlock(private val label: String, private val kind: Int) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        if (kind == 7) SemanticsExtensions.setContentDescription(p1 as SemanticsPropertyReceiver, label)
        return Unit
    }
}
