// Stands for Compose foundation's text context-menu data under its R8 name (plain: desktop's is
// internal): what a menu item's tap runs.
package p0

open class d_2(@JvmField val onItem: () -> Unit)
