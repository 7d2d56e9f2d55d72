// Stands for androidx.compose.ui.node.CompositionLocalConsumerModifierNode (LocalReader) and its
// currentValueOf (Locals.current), handing on to the real ones.
package state

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

typealias LocalReader = CompositionLocalConsumerModifierNode

object Locals {
    @JvmStatic
    fun current(scope: LocalReader, local: CompositionLocal<*>): Any? = scope.currentValueOf(local)
}
