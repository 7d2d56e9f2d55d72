// Plain stand-ins for media3's common utilities under their R8 names: j_2 a Consumer, p_2 a
// ListenerSet event, y a ParsableByteArray, g_2.e a MIME type's text check and
// m0_2.h Util.constrainValue.
package s4

interface j_2 { fun accept(value: Any?) }
interface p_2 { fun invoke(listener: Any?) }

class y(@JvmField val data: ByteArray)

object g_2 {
    @JvmStatic fun e(mimeType: String?) = mimeType?.startsWith("text/") == true
}

object m0_2 {
    @JvmStatic fun h(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}
