// Stands for the runtime's withFrameMillis adapter under its R8 name: kind 1 hands the frame
// callback the frame time in milliseconds.
package i1

class a_2(@JvmField val block: (Long) -> Any?, @JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = block(frameTimeNanos / 1_000_000L)
}
