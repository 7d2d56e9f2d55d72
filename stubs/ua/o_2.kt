// Stands for an R8 group of frame callbacks under its R8 name; the kind every file builds (10)
// ignores the frame time, so a wait for the next frame does nothing else.
package ua

class o_2(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTime: Long): Any? = Unit
}
