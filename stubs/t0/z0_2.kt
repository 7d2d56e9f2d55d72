// Stands for foundation's text context-menu node under its R8 name (internal in the served
// foundation, so a plain stand-in): d the text and selection it acts on, w the text action.
package t0

class z0_2(@JvmField val w: u_2?, private val current: () -> u8.g_2?) {
    fun d(): u8.g_2? = current()
}
