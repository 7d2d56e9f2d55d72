// Stands for the composition local the animation group's kind 18 reads into its holder, under the
// name platform.PlatformLocals.localKey: ui's LocalPinnableContainer (a focusable node's read; the
// code does not settle which local it is).
package platform

object PlatformLocals {
    @JvmField val localKey = androidx.compose.ui.layout.LocalPinnableContainer
}
